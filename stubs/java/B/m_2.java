// Stands for Compose's Composer interface under its minified name.
package B;

public interface m_2 extends app.runtime.Composer {
}
