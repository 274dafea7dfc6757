// Stands for Compose's RowKt: a(arrangement, alignment, composer) is the row measure policy.
package q;

public final class H_2 {
    public static app.layout.H_2 a(f_2 arrangement, N.f_2 verticalAlignment, B.s_2 composer) {
        // Both arguments are ignored here; Compose's row honours them.
        return LinePolicy.ROW;
    }
}
