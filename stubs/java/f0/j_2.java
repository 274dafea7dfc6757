// Stands for Compose's ComposeUiNode: e is its Companion.
package f0;

public final class j_2 {
    public static final i_2 e = new i_2();
}
