// Stands for Compose's TextAlign (boxed): 3 is Center.
package x0;

public final class i_2 {
    public final int a;

    public i_2(int value) {
        this.a = value;
    }
}
