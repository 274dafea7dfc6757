// Stands for Material3's TextButton (j) and Compose's LazyColumn (f): a button node labelled by its content's texts, a list node.
package r1;

import B.s_2;
import B.UiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class y_2 {
    public static void j(kotlin.jvm.functions.Function0 onClick, N.o_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Function3 content, B.m_2 composer,
            int changed, int defaults) {
        s_2 c = (s_2) composer;
        // Shape, colours, padding and elevation are ignored, unlike Material3, which styles the
        // button with them.
        UiNode node = c.node("TextButton", "button", () -> content.invoke(layout.ButtonScope.INSTANCE, c, 6));
        node.modifier = modifier;
        node.props.put("onClick", onClick);
        node.props.put("enabled", enabled || (defaults & 4) != 0);
    }

    public static void f(N.o_2 modifier, Object state, Object contentPadding, boolean reverseLayout,
            Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled,
            Function1 content, B.m_2 composer, int changed, int defaults) {
        s_2 c = (s_2) composer;
        // List state, padding, arrangement and reverse layout are ignored, unlike LazyColumn.
        c.node("LazyColumn", "list", () -> content.invoke(new r.LazyListScope(c))).modifier = modifier;
    }
}
