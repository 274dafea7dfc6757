// Stands for Compose's boxed IntSize: width in the high 32 bits, height in the low 32.
package app.unit;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }

    public static Size of(int width, int height) {
        return new Size(((long) width << 32) | (height & 0xFFFFFFFFL));
    }

    public int getWidth() {
        return (int) (packedValue >> 32);
    }

    public int getHeight() {
        return (int) packedValue;
    }
}
