// Stands for Material3's ColorScheme (36 packed colours); theme is the one MaterialTheme last set.
package z;

public final class E_2 {
    public static E_2 theme = new E_2(A.b_2.d, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, A.b_2.m, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, A.b_2.y, 0, 0, 0);
    public final long primary;
    public final long onSurface;
    public final long surfaceContainerHigh;

    public E_2(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long inversePrimary,
            long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary,
            long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground,
            long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long surfaceTint,
            long inverseSurface, long inverseOnSurface, long error, long onError, long errorContainer,
            long onErrorContainer, long outline, long outlineVariant, long scrim, long surfaceBright, long surfaceDim,
            long surfaceContainer, long surfaceContainerHigh, long surfaceContainerHighest, long surfaceContainerLow,
            long surfaceContainerLowest) {
        // Only these three colours are kept; the other 33 are dropped, so nothing can read them.
        this.primary = primary;
        this.onSurface = onSurface;
        this.surfaceContainerHigh = surfaceContainerHigh;
    }
}
