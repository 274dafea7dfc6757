// Stands for Compose's structural equality policy under a readable name.
package app.runtime;

public class StatePolicy {
    public static final StatePolicy INSTANCE = B.l1_2.a;
}
