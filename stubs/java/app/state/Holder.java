// Stands for a reference holder that is cleared when disposed.
package app.state;

public final class Holder {
    public Object current;

    public Holder(Object current) {
        this.current = current;
    }
}
