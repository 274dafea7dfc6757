// Stands for Compose's Composer interface under a readable name.
package app.runtime;

public interface Composer {
}
