// Stands for Compose's Modifier interface under its minified name.
package N;

public interface o_2 extends app.runtime.Modifier {
}
