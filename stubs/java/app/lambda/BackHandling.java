// Stands for AndroidX's BackHandler composable, made of the app's back parts (DelegatingState, ToggleTask, CleanupTask, ContentLambda).
package app.lambda;

import B.s_2;
import app.tasks.CleanupTask;
import app.tasks.ContentLambda;
import app.tasks.DelegatingState;
import app.tasks.ToggleTask;
import kotlin.jvm.functions.Function0;

public final class BackHandling {
    /** While enabled (bit 0 of defaults: true), back runs the latest onBack instead of the activity's default. */
    public static void backHandler(boolean enabled, Function0 onBack, app.runtime.Composer composer, int changed, int defaults) {
        s_2 c = (s_2) composer;
        c.V(-361453782);
        boolean on = (defaults & 1) != 0 || enabled;
        // rememberUpdatedState(onBack): read only when back is pressed, so updating it recomposes nothing.
        Object slot = c.K();
        Latest latest = slot instanceof Latest ? (Latest) slot : new Latest();
        c.g0(latest);
        latest.value = onBack;
        slot = c.K();
        DelegatingState state = slot instanceof DelegatingState ? (DelegatingState) slot : new DelegatingState(on, latest);
        c.g0(state);
        c.sideEffect(new ToggleTask(0, state, on));
        b.r_2 activity = (b.r_2) c.context;
        // The effect is keyed on the composer's context alone, where BackHandler keys its
        // DisposableEffect on the lifecycle owner and the back dispatcher.
        c.disposableEffect(activity, scope -> {
            activity.addBackCallback(state);
            return new CleanupTask(0, state);
        });
        B.A0_2 scope = c.v();
        if (scope != null) {
            scope.d = new ContentLambda(enabled, onBack, changed, defaults)::invoke;
        }
    }

    private static final class Latest implements app.runtime.MutableValueState {
        Object value;

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
