// Stands for Material3's Text composable under a readable name; same 21 arguments as z.A0_2.b.
package material;

import kotlin.jvm.functions.Function1;

public final class Texts {
    public static void text(String text, N.o_2 modifier, long color, long fontSize, Object fontStyle, r0.l_2 fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, x0.i_2 textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Object style, B.m_2 composer,
            int changed, int changed1, int defaults) {
        z.A0_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
                changed1, defaults);
    }
}
