// Stands for Material3's Text composable (String overload, 21 arguments): emits a text node.
package z;

import B.UiNode;
import kotlin.jvm.functions.Function1;

public final class A0_2 {
    public static void b(String text, N.o_2 modifier, long color, long fontSize, Object fontStyle, r0.l_2 fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, x0.i_2 textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Object style, B.m_2 composer,
            int changed, int changed1, int defaults) {
        // Keeps only text, colour, size, weight and centring; style, maxLines and the other
        // arguments are dropped.
        UiNode node = ((B.s_2) composer).leaf("text");
        node.modifier = modifier;
        node.props.put("text", text);
        node.props.put("color", color);
        node.props.put("size", fontSize);
        node.props.put("bold", fontWeight != null && fontWeight.a >= 600);
        node.props.put("center", textAlign != null && textAlign.a == 3);
    }
}
