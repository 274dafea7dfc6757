// Stands for Compose's mutable int state: g() reads it; a changed value schedules a recomposition.
package B;

public final class o0_2 extends r0_2 {
    public o0_2(int value) {
        super(value);
    }

    public int g() {
        return (Integer) getValue();
    }

    public int getIntValue() {
        return g();
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
