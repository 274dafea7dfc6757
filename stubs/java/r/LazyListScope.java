// Stands for Compose's LazyListScope: items() composes every item in a group keyed by its key.
package r;

import B.s_2;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyListScope implements b_2 {
    private final s_2 composer;

    public LazyListScope(s_2 composer) {
        this.composer = composer;
    }

    public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        // Composes every item at once, where Compose composes only the items in view.
        for (int i = 0; i < count; i++) {
            composer.U(key != null ? Objects.hashCode(key.invoke(i)) : i);
            itemContent.invoke(this, i, composer, 0);
            composer.t(false);
        }
    }
}
