// Stands for a holder of a Compose CompositionLocal (field a).
package z;

public final class G_2 {
    public static final B.j1_2 a = new B.j1_2();
}
