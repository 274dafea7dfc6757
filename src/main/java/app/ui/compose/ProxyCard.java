/*
 * Emits one of two layouts from the config and check captured at composition. Without a config it
 * shows only a prompt and a button opening the proxy dialog. With one it shows the config's label,
 * a status line derived from check in AppColors.muted, and a row of three actions, each a
 * MainActivityActions with its own code.
 */
package app.ui.compose;

import app.proxy2.ProxyConfig;
import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/** Body of the "Proxy" card: the saved proxy and its last check with change / check / delete, or a button to enter one. */
public final class ProxyCard extends Lambda implements Function3 {
    public final ProxyConfig config;
    public final JSONObject check;
    public final boolean connected;
    public final MainActivity activity;

    public ProxyCard(ProxyConfig config, JSONObject check, boolean connected, MainActivity activity) {
        super(3);
        this.config = config;
        this.check = check;
        this.connected = connected;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object obj, Object changed) {
        B.s_2 composer = (B.s_2) obj;
        if ((((Number) changed).intValue() & 81) == 16 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        // Action 5 opens the "Tu proxy" dialog.
        Function0 openDialog = new MainActivityActions(activity, 5);
        // Returns right after the prompt, so the status line and action row never appear without a
        // saved proxy.
        if (config == null) {
            z.A0_2.b("Todav\u00eda no has puesto tu proxy.", null, T.q_2.c, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 384, 0, 131066);
            r1.y_2.j(openDialog, null, false, null, null, null, null, null, null, label("Poner mi proxy"), composer,
                    805306368, 510);
            return Unit.INSTANCE;
        }
        String line;
        // A missing check, or one with unverified true, gives the unchecked line without reading
        // ip or country.
        if (check == null || check.optBoolean("unverified")) {
            line = "IP de salida sin comprobar.";
        } else {
            String country = check.optString("country");
            // optString yields an empty string for a missing key, so a blank country falls back to
            // cc; e.g. {"ip": X, "cc": "ES"} gives "Saliendo por X · ES".
            line = "Saliendo por " + check.optString("ip") + " \u00b7 "
                    + (country.trim().isEmpty() ? check.optString("cc") : country);
        }
        z.A0_2.b(config.label(), null, T.q_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 384, 0, 131066);
        z.A0_2.b(line, null, AppColors.muted, b1.h_2.d0(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3462, 0, 131058);
        composer.node("buttons", "row", () -> {
            // Cambiar reuses openDialog, so it opens the same dialog as the empty-state button.
            r1.y_2.j(openDialog, null, false, null, null, null, null, null, null, label("Cambiar"), composer, 805306368, 510);
            r1.y_2.j(new MainActivityActions(activity, 2), null, false, null, null, null, null, null, null,
                    ComposableLambdaCache.checkIpEntry, composer, 805306368, 510);
            r1.y_2.j(new MainActivityActions(activity, 3), null, false, null, null, null, null, null, null,
                    ComposableLambdaCache.deleteEntry, composer, 805306368, 510);
        });
        return Unit.INSTANCE;
    }

    /** A button label with no cached entry. */
    private static Function3 label(String text) {
        // A new lambda per call, capturing text; its composer argument is cast to B.m_2 before
        // z.A0_2.b.
        return (rowScope, c, flags) -> {
            z.A0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (B.m_2) c, 6, 0,
                    131070);
            return Unit.INSTANCE;
        };
    }
}
