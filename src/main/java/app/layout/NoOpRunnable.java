/*
 * Provides a slot handle whose run does nothing.
 */
package app.layout;

public final class NoOpRunnable implements SlotHandle {
    @Override
    public final void run() {
    }
}
