// Stands for Compose's FontWeight: m is Bold (700), l is SemiBold (600).
package r0;

public final class l_2 {
    public static final l_2 m = new l_2(700);
    public static final l_2 l = new l_2(600);
    public final int a;

    public l_2(int weight) {
        this.a = weight;
    }
}
