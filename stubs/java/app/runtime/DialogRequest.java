// Stands for Compose's DisposableEffectScope.
package app.runtime;

public interface DialogRequest {
}
