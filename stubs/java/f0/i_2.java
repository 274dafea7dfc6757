// Stands for Compose's ComposeUiNode.Companion: b Constructor, d SetResolvedCompositionLocals, e SetMeasurePolicy, f SetCompositeKeyHash.
package f0;

public final class i_2 {
    public static final h_2 b = new h_2();
    public static final g_2 d = new g_2(1);
    public static final g_2 e = new g_2(0);
    public static final g_2 f = new g_2(2);
}
