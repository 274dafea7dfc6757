// Stands for Compose's BoxKt: b(alignment, propagateMinConstraints, composer) is the box measure policy.
package q;

public final class k_2 {
    public static app.layout.H_2 b(N.g_2 alignment, boolean propagateMinConstraints, B.s_2 composer) {
        // propagateMinConstraints is ignored; Compose passes the box's minimum size on to its
        // children.
        return alignment == N.a.i ? LinePolicy.CENTER_BOX : LinePolicy.BOX;
    }
}
