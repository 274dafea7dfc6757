// Stands for the coroutine and lifecycle helpers under a second readable name (see app.util.Checks).
package support;

import app.util.Checks;
import kotlinx.coroutines.CoroutineScope;

public final class KotlinSupport {
    private KotlinSupport() {
    }

    public static Object launch(CoroutineScope scope, Object context, int start, Object block, int mask) {
        return Checks.launch(scope, context, start, block, mask);
    }

    public static CoroutineScope scopeOf(b.r_2 owner) {
        return Checks.lifecycleScope(owner);
    }
}
