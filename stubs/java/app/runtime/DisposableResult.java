// Stands for Compose's DisposableEffectResult: run() disposes the effect.
package app.runtime;

public interface DisposableResult {
    void run();
}
