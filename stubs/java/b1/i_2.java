// Stands for the minified merged class of Compose and AndroidX helpers: rememberSaveable and the ViewTree owners.
package b1;

import android.view.View;
import app.util.Checks;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;

public final class i_2 {
    private i_2() {
    }

    /** rememberSaveable: remembered in the composition (kept while the inputs stay equal); not saved across process death. */
    public static Object r0(Object[] inputs, Object saver, Function0 init, B.s_2 composer, int changed) {
        // The saver is never used. Compose's rememberSaveable restores the value through it after
        // the activity is recreated; here a new composition starts again from init.
        boolean inputsChanged = composer.g(Arrays.asList(inputs));
        Object value = composer.K();
        if (inputsChanged || value == B.l_2.h) {
            value = init.invoke();
            composer.g0(value);
        }
        return value;
    }

    /** ViewTreeLifecycleOwner.get */
    public static Object P(View view) {
        return Checks.findTag(view, Checks.LIFECYCLE_OWNER_TAG);
    }

    /** ViewTreeLifecycleOwner.set */
    public static void z0(View view, Object owner) {
        Checks.setTreeOwner(view, owner);
    }

    /** ViewTreeSavedStateRegistryOwner.get */
    public static Object O(View view) {
        return Checks.findTag(view, Checks.SAVED_STATE_OWNER_TAG);
    }

    /** ViewTreeSavedStateRegistryOwner.set */
    public static void y0(View view, Object owner) {
        view.setTag(Checks.SAVED_STATE_OWNER_TAG, owner);
    }
}
