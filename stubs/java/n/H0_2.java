// Stands for the init lambda of Compose's rememberScrollState(initial).
package n;

public final class H0_2 implements h1.a {
    private final int initial;

    public H0_2(int initial) {
        this.initial = initial;
    }

    public Object e() {
        return new O0_2(initial);
    }
}
