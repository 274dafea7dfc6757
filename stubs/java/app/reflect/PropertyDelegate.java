// Stands for Kotlin's KProperty (the element type of a delegated-property table).
package app.reflect;

public interface PropertyDelegate {
}
