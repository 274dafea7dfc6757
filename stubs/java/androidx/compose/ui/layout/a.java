// Stands for Compose's LayoutKt: h(modifier) is the materializer that sets the modifier on the current node.
package androidx.compose.ui.layout;

import B.s_2;
import N.ModifierElement;

public final class a {
    public static J.c_2 h(N.o_2 modifier) {
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> block = (updater, composer, changed) -> {
            ((s_2) composer).node().modifier = ModifierElement.flatten(modifier, composer);
            return kotlin.Unit.INSTANCE;
        };
        return new J.c_2(0, block, true);
    }
}
