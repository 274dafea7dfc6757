// Stands for Compose's FillElement: fillMaxWidth() or fillMaxSize().
package androidx.compose.foundation.layout;

public final class FillElement extends N.ModifierElement {
    public FillElement(String kind) {
        super(null, kind);
    }
}
