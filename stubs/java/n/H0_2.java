// Stands for the init lambda of Compose's rememberScrollState(initial).
package n;

import kotlin.jvm.functions.Function0;

public final class H0_2 implements Function0 {
    private final int initial;

    public H0_2(int initial) {
        this.initial = initial;
    }

    public Object invoke() {
        return new O0_2(initial);
    }
}
