// Stands for Compose's Constraints value class: static accessors on a packed long.
package app.unit;

/**
 * Packing: minWidth in bits 48-63, maxWidth in 32-47, minHeight in 16-31, maxHeight in 0-15, each
 * unsigned; 0xFFFF in a max field means unbounded.
 */
public final class Constraints {
    private Constraints() {
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (field(minWidth) << 48) | (field(maxWidth) << 32) | (field(minHeight) << 16) | field(maxHeight);
    }

    private static long field(int value) {
        // Values above 65535 clamp here; Compose packs with variable field widths instead.
        return Math.min(value, 0xFFFF) & 0xFFFFL;
    }

    public static int minWidth(long constraints) {
        return (int) ((constraints >>> 48) & 0xFFFF);
    }

    public static int minHeight(long constraints) {
        return (int) ((constraints >>> 16) & 0xFFFF);
    }
}
