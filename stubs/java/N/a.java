// Stands for Compose's Alignment.Companion: i is Center, k is CenterVertically.
package N;

public final class a {
    public static final g_2 i = new g_2();
    public static final f_2 k = new f_2();
}
