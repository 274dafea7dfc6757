// Stands for Compose's verticalScroll composed factory: it appends a scroll element.
package n;

import kotlin.jvm.functions.Function3;

public final class M0_2 implements Function3 {
    private final O0_2 state;

    public M0_2(O0_2 state, Object flingBehavior, boolean reverseScrolling, boolean vertical) {
        // Fling behaviour and reverse scrolling are ignored here; Compose honours both.
        this.state = state;
    }

    public Object invoke(Object modifier, Object composer, Object changed) {
        return new N.ModifierElement((N.o_2) modifier, "scroll", state);
    }
}
