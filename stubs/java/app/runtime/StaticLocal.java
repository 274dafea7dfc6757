// Stands for Compose's DynamicProvidableCompositionLocal (compositionLocalOf with a policy and a default).
package app.runtime;

import kotlin.jvm.functions.Function0;

public final class StaticLocal {
    public final StatePolicy policy;
    public final Function0 defaultFactory;

    public StaticLocal(StatePolicy policy, Function0 defaultFactory) {
        this.policy = policy;
        this.defaultFactory = defaultFactory;
    }

    /** The current value: the stand-in provides no locals, so it is the default. */
    public Object getCurrent() {
        // Called on each read here; Compose computes the default once.
        return defaultFactory.invoke();
    }
}
