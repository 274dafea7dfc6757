// Stands for Compose's SizeKt: a_2 fillMaxWidth(), b fillMaxSize(), b(dp) height, e(dp) size.
package androidx.compose.foundation.layout;

import N.ModifierElement;

public final class b_2 {
    public static final FillElement a_2 = new FillElement("fillWidth");
    public static final FillElement b = new FillElement("fillSize");

    public static N.o_2 b(float dp) {
        return new ModifierElement(null, "height", dp);
    }

    public static N.o_2 e(float dp) {
        return new ModifierElement(null, "size", dp);
    }
}
