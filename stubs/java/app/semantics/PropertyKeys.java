// Stands for Compose's SemanticsProperties (IsPopup, IsDialog).
package app.semantics;

public final class PropertyKeys {
    public static final PropertyKey IS_POPUP = new PropertyKey("IsPopup");
    public static final PropertyKey IS_DIALOG = new PropertyKey("IsDialog");

    private PropertyKeys() {
    }
}
