// Stands for Material3's OutlinedTextField (String overload, 28 arguments): a field node whose label texts are its hint.
package z;

import B.s_2;
import B.UiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class X_2 {
    public static void a(String value, Function1 onValueChange, N.o_2 modifier, boolean enabled, boolean readOnly,
            Object textStyle, Function2 label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix,
            Object suffix, Object supportingText, boolean isError, Object visualTransformation,
            v.c0_2 keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object interactionSource, Object shape, Object colors, B.m_2 composer, int changed, int changed1,
            int changed2, int defaults) {
        s_2 c = (s_2) composer;
        // Only the label is composed; placeholder, icons, supporting text, readOnly, isError and
        // the visual transformation are ignored.
        UiNode node = c.node("OutlinedTextField", "field", () -> {
            if (label != null) {
                label.invoke(c, 0);
            }
        });
        node.modifier = modifier;
        node.props.put("value", value);
        node.props.put("onChange", onValueChange);
        node.props.put("enabled", enabled || (defaults & 8) != 0);
        node.props.put("number", keyboardOptions != null && keyboardOptions.a == 3);
    }
}
