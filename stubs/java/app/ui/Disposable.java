// Stands for Compose's Composition interface: dispose() ends it.
package app.ui;

public interface Disposable {
    void dispose();
}
