// Stands for Compose's MutableState interface under its minified name.
package B;

public interface j0_2 extends app.runtime.MutableValueState {
}
