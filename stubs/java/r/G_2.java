// Stands for a holder of a Compose Saver (field A).
package r;

public final class G_2 {
    public static final K.q_2 A = new K.q_2() {
    };
}
