// Stands for Compose's BackgroundKt and ClickableKt: b is Modifier.background(colour, shape), f is Modifier.clickable(onClick).
package androidx.compose.foundation;

import N.ModifierElement;
import kotlin.jvm.functions.Function0;

public final class a {
    public static N.o_2 b(N.o_2 modifier, long color, Object shape) {
        return new ModifierElement(modifier, "background", color, shape);
    }

    public static N.o_2 f(N.o_2 modifier, Function0 onClick) {
        return new ModifierElement(modifier, "click", onClick);
    }
}
