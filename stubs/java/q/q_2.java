// Stands for Compose's ColumnScopeInstance: a is the instance.
package q;

public final class q_2 implements p_2 {
    public static final q_2 a = new q_2();
}
