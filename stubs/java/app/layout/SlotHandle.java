// Stands for Compose's PrecomposedSlotHandle; run() disposes the slot.
package app.layout;

public interface SlotHandle {
    void run();
}
