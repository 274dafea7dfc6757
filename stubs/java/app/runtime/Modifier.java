// Stands for Compose's Modifier interface.
package app.runtime;

public interface Modifier {
}
