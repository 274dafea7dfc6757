// Stands for Compose's LayoutWeightElement: Modifier.weight(weight, fill) in a row or column.
package androidx.compose.foundation.layout;

public final class LayoutWeightElement extends N.ModifierElement {
    public LayoutWeightElement(float weight, boolean fill) {
        // fill is dropped, where Compose's LayoutWeightElement keeps it.
        super(null, "weight", weight);
    }
}
