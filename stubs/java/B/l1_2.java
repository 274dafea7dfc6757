// Stands for Compose's structural equality policy under its minified name.
package B;

public final class l1_2 extends app.runtime.StatePolicy {
    public static final l1_2 a = new l1_2();
}
