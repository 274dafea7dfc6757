// Stands for Compose's Modifier.Companion: b is the empty modifier.
package N;

public final class l_2 implements o_2 {
    public static final l_2 b = new l_2();
}
