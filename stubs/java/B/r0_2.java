// Stands for Compose's snapshot mutable state: a changed value schedules a recomposition.
package B;

import java.util.Objects;

public class r0_2 implements j0_2 {
    private volatile Object value;

    public r0_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            // Every live composition recomposes, where Compose invalidates only the scopes that
            // read this state.
            s_2.invalidate();
        }
    }
}
