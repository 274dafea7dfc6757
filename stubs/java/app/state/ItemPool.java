// Stands for a pinnable item: each pin is released once when it is disposed.
package app.state;

public final class ItemPool {
    public final Pins items = new Pins();

    public void pin() {
        items.n++;
    }

    public void release() {
        if (items.n > 0) {
            items.n--;
        }
    }

    /** The pins held. */
    public static final class Pins {
        int n;

        public int count() {
            return n;
        }
    }
}
