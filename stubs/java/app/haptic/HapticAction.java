// Stands for Compose's HapticFeedback.
package app.haptic;

public interface HapticAction {
    void performHaptic();
}
