// Stands for a holder of a Compose Saver (field g).
package v;

public final class C0_2 {
    public static final K.q_2 g = new K.q_2() {
    };
}
