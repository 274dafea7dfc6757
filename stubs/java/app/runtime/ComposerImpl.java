// Stands for Compose's ComposerImpl under a readable name: its skip test and skip.
package app.runtime;

public abstract class ComposerImpl implements Composer {
    public abstract boolean B();

    public abstract void P();

    public final boolean getSkipping() {
        return B();
    }

    public final void skipToGroupEnd() {
        P();
    }
}
