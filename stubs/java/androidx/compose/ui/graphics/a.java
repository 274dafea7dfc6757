// Stands for Compose's ColorKt: b(argb) is Color(argb), packed as argb << 32.
package androidx.compose.ui.graphics;

public final class a {
    public static long b(long argb) {
        return argb << 32;
    }
}
