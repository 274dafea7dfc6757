// Stands for Compose's verticalScroll composed factory: it appends a scroll element.
package n;

public final class M0_2 implements h1.f_2 {
    private final O0_2 state;

    public M0_2(O0_2 state, Object flingBehavior, boolean reverseScrolling, boolean vertical) {
        this.state = state;
    }

    public Object i(Object modifier, Object composer, Object changed) {
        return new N.ModifierElement((N.o_2) modifier, "scroll", state);
    }
}
