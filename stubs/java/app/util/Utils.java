// Stands for Compose's SimpleStack composable under a readable name.
package app.util;

import kotlin.jvm.functions.Function2;

public final class Utils {
    private Utils() {
    }

    /** SimpleStack: composes content inside a box node that carries the modifier. */
    public static void SimpleStack(Object modifier, Object content, app.runtime.Composer composer, int changed, int defaults) {
        B.s_2 c = (B.s_2) composer;
        c.node(-1055887, "box", () -> ((Function2) content).invoke(c, 0)).modifier = modifier;
    }
}
