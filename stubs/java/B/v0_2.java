// Stands for Compose's composition-local map: the stand-in provides none.
package B;

public final class v0_2 {
    public static final v0_2 a = new v0_2();
}
