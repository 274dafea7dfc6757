/*
 * Colour constants handed to composables, e.g. the muted and error text in ProxyCard and
 * ProxyDialogText.
 */
package app.ui.compose;

/**
 * The app's dark colour scheme, packed as Compose colours: ARGB in the high 32 bits.
 */
public final class AppColors {
    /**
     * The L suffix keeps the shift in 64 bits; each ARGB word lands in bits 32 to 63 with the low
     * 32 bits zero.
     */
    public static final long background = 0xFF101418L << 32;
    public static final long surface = 0xFF181D23L << 32;
    public static final long card = 0xFF1E252DL << 32;
    public static final long accent = 0xFF2FBF71L << 32;
    public static final long onAccent = 0xFF06200FL << 32;
    public static final long muted = 0xFF9AA5B1L << 32;
    public static final long warning = 0xFFF5B942L << 32;
    public static final long error = 0xFFFF6B6BL << 32;
    public static final long danger = 0xFFF0544FL << 32;

    private AppColors() {
    }
}
