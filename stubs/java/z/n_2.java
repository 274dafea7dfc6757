// Stands for Material3's AlertDialog: a remembered DialogWrapper shown by ShowDialogLambda, its content composed in the dialog.
package z;

import B.s_2;
import app.proxy.DialogWrapper;
import app.proxy.ShowDialogLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class n_2 {
    public static void a(Function0 onDismissRequest, Function2 confirmButton, N.o_2 modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Object shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, Object properties,
            B.m_2 composer, int changed, int changed1, int defaults) {
        s_2 c = (s_2) composer;
        c.U(-2035395165);
        Object slot = c.K();
        DialogWrapper host = slot instanceof DialogWrapper ? (DialogWrapper) slot : new DialogWrapper(c.context);
        c.g0(host);
        long container = containerColor != 0 ? containerColor : E_2.theme.surfaceContainerHigh;
        host.update((dc, ch) -> {
            s_2 d = (s_2) dc;
            d.node("AlertDialog", "column", () -> {
                if (title != null) {
                    title.invoke(d, 0);
                }
                if (text != null) {
                    text.invoke(d, 0);
                }
                d.node("buttons", "row", () -> {
                    if (dismissButton != null) {
                        dismissButton.invoke(d, 0);
                    }
                    confirmButton.invoke(d, 0);
                });
            }).modifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.b(modifier, container, u.f_2.a(28)), 24);
            return kotlin.Unit.INSTANCE;
        }, onDismissRequest);
        c.disposableEffect(host, new ShowDialogLambda(host, 0));
        c.sideEffect(() -> {
            host.compose();
            return kotlin.Unit.INSTANCE;
        });
        c.t(false);
    }
}
