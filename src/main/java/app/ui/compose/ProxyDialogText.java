/*
 * Content of the proxy dialog, rebuilt from four captured values. input drives the text field and
 * its TextChange writer. busy both disables the field and adds a testing line. dialogError adds a
 * line in the error colour, and current adds a note about the saved entry. The lines are emitted
 * in a fixed order under one column node.
 */
package app.ui.compose;

import B.j0_2;
import app.proxy2.ProxyConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Body of the "Tu proxy" dialog: the input field, the accepted forms, the saved proxy and the error line. */
public final class ProxyDialogText extends Lambda implements Function2 {
    /**
     * One shared label lambda for every dialog, since it captures nothing.
     */
    private static final Function2 LABEL = (c, flags) -> {
        z.A0_2.b("Proxy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (B.m_2) c, 6, 0,
                131070);
        return Unit.INSTANCE;
    };

    public final j0_2 input;
    public final j0_2 busy;
    public final j0_2 dialogError;
    public final ProxyConfig current;

    public ProxyDialogText(j0_2 input, j0_2 busy, j0_2 dialogError, ProxyConfig current) {
        super(2);
        this.input = input;
        this.busy = busy;
        this.dialogError = dialogError;
        this.current = current;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        B.s_2 composer = (B.s_2) obj;
        if ((((Number) changed).intValue() & 11) == 2 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        // busy is read once, before the column is built, so the field's enabled flag and the
        // testing line agree within one invocation.
        boolean testing = (Boolean) busy.getValue();
        composer.node("proxyDialog", "column", () -> {
            // TextChange kind 3 writes each edit back into input; the field gets !testing, so it
            // cannot be edited during a test.
            z.X_2.a((String) input.getValue(), new TextChange(input, 3), androidx.compose.foundation.layout.b_2.a_2, !testing,
                    false, null, LABEL, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null,
                    null, null, composer, 1573296, 12582912, 0, 8257456);
            text("servidor:puerto:usuario:contrase\u00f1a\nusuario:contrase\u00f1a@servidor:puerto\n"
                    + "socks5://\u2026 o http://\u2026", AppColors.muted, composer);
            // Shown only when current is non-null, after the format hint and before the testing
            // and error lines.
            if (current != null) {
                text("Guardado: " + current.label() + ". Con la contrase\u00f1a vac\u00eda se usa la guardada.",
                        AppColors.muted, composer);
            }
            if (testing) {
                text("Probando el proxy\u2026", AppColors.muted, composer);
            }
            String error = (String) dialogError.getValue();
            // A null dialogError means no error line; any string, even one set while busy, is
            // shown last in AppColors.error.
            if (error != null) {
                text(error, AppColors.error, composer);
            }
        });
        return Unit.INSTANCE;
    }

    private static void text(String text, long color, B.s_2 composer) {
        z.A0_2.b(text, null, color, b1.h_2.d0(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3462, 0, 131058);
    }
}
