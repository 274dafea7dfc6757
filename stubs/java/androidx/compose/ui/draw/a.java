// Stands for Compose's ClipKt: b(modifier, shape) is Modifier.clip(shape).
package androidx.compose.ui.draw;

public final class a {
    public static N.o_2 b(N.o_2 modifier, Object shape) {
        return new N.ModifierElement(modifier, "clip", shape);
    }
}
