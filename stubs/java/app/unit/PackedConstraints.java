// Stands for Compose's boxed Constraints (packed as app.unit.Constraints describes).
package app.unit;

public final class PackedConstraints {
    public final long value;

    public PackedConstraints(long value) {
        this.value = value;
    }
}
