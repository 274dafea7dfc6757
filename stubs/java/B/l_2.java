// Stands for Compose's Composer.Companion: h is the empty-slot marker.
package B;

public final class l_2 {
    public static final z.e0_2 h = new z.e0_2();
}
