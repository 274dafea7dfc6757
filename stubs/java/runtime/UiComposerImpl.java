// Stands for Compose's ComposerImpl under a third name: its skip test and skip.
package runtime;

public abstract class UiComposerImpl extends app.runtime.ComposerImpl {
    public final boolean isSkipping() {
        return B();
    }

    public final void skipRemaining() {
        P();
    }
}
