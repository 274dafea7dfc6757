// Stands for Compose's PaddingKt and SpacerKt: i/j/k are padding (all, vertical, start/top/end), b is Spacer.
package androidx.compose.foundation.layout;

import N.ModifierElement;

public final class a {
    /**
     * Only a spacer leaf carrying the modifier is emitted, while Compose's Spacer emits a Layout
     * with its own measure policy.
     */
    public static void b(N.o_2 modifier, B.m_2 composer) {
        ((B.s_2) composer).leaf("spacer").modifier = modifier;
    }

    public static N.o_2 i(N.o_2 modifier, float all) {
        return new ModifierElement(modifier, "padding", all, all, all, all);
    }

    public static N.o_2 j(N.o_2 modifier, float vertical) {
        return new ModifierElement(modifier, "padding", 0f, vertical, 0f, vertical);
    }

    /** Bit 1 of defaults leaves top out, bit 2 end; bottom is always defaulted. */
    public static N.o_2 k(N.o_2 modifier, float start, float top, float end, int defaults) {
        return new ModifierElement(modifier, "padding", start, (defaults & 2) != 0 ? 0f : top, (defaults & 4) != 0 ? 0f : end, 0f);
    }
}
