// Stands for Compose's State interface.
package app.runtime;

public interface State {
    Object getValue();
}
