// Stands for Compose's ColumnKt: a(composer) is the column measure policy.
package q;

public final class o_2 {
    public static app.layout.H_2 a(B.s_2 composer) {
        return LinePolicy.COLUMN;
    }
}
