// Stands for Compose's KeyboardOptions: a is the keyboard type (3 = Number).
package v;

public final class c0_2 {
    public final int a;

    public c0_2(int keyboardType, int defaults) {
        this.a = keyboardType;
    }
}
