// Stands for Compose's SemanticsPropertyKey.
package app.semantics;

/**
 * Lacks Compose's merge policy.
 */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PropertyKey: " + name;
    }
}
