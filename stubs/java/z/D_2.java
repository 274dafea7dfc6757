// Stands for Material3's Checkbox: emits a checkbox node.
package z;

import B.UiNode;
import kotlin.jvm.functions.Function1;

public final class D_2 {
    public static void a(boolean checked, Function1 onCheckedChange, N.o_2 modifier, boolean enabled, Object colors,
            Object interactionSource, B.m_2 composer, int changed, int defaults) {
        // The colors argument is ignored here.
        UiNode node = ((B.s_2) composer).leaf("checkbox");
        node.modifier = modifier;
        node.props.put("checked", checked);
        node.props.put("onChange", onCheckedChange);
        node.props.put("enabled", enabled || (defaults & 8) != 0);
    }
}
