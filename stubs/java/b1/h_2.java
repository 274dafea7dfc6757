// Stands for merged Compose and AndroidX statics: d0 is Int.sp, X is ViewTreeViewModelStoreOwner.get.
package b1;

public final class h_2 {
    /** A TextUnit in sp: the float's bits in the low 32 bits, 1 (sp) above them; 0 means unspecified. */
    public static long d0(int sp) {
        return (1L << 32) | (Float.floatToRawIntBits(sp) & 0xFFFFFFFFL);
    }

    /** The sp of a TextUnit made by d0, or 0 when unspecified. */
    public static float sp(long textUnit) {
        return textUnit == 0 ? 0 : Float.intBitsToFloat((int) textUnit);
    }

    /** The view model store owner tag (R.id.view_tree_view_model_store_owner) of the view. */
    public static Object X(android.view.View view) {
        // Reads only this view's own tag, unlike AndroidX, which also searches the parent views.
        return view.getTag(2131034197);
    }
}
