// Stands for Compose's ScrollState: value is the scroll offset in pixels, kept across view rebuilds.
package n;

public final class O0_2 {
    /** The merged-saver id that MainActivity switches on; 11 picks j. */
    public static final Id i = new Id();
    public static final K.q_2 j = new K.q_2() {
    };
    public int value;

    public O0_2(int initial) {
        this.value = initial;
    }

    public static final class Id {
        public final int a = 11;
    }
}
