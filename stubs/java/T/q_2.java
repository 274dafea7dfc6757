// Stands for Compose's Color.Companion: c is White (packed colour: argb << 32).
package T;

public final class q_2 {
    public static final long c = 0xFFFFFFFFL << 32;
}
