/*
 * Card content invoked with a scope, the composer and changed flags. Past the mask check it emits
 * one z.A0_2.b text built from privateDns. It then hands a SettingsLauncher for the scope and
 * activity, plus ComposableLambdaCache.openSettingsEntry, to r1.y_2.j. The host is concatenated as
 * given, inside the « » quotes.
 */
package app.ui.compose;

import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** Body of the "DNS privado" card: names the strict private DNS host and opens the wireless settings. */
public final class PrivateDnsCard extends Lambda implements Function3 {
    public final String privateDns;
    public final int kind;
    public final MainActivity activity;

    public PrivateDnsCard(String privateDns, int kind, MainActivity activity) {
        super(3);
        this.privateDns = privateDns;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object obj, Object changed) {
        B.s_2 composer = (B.s_2) obj;
        if ((((Number) changed).intValue() & 81) == 16 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        z.A0_2.b("Tu m\u00f3vil usa el DNS privado \u00ab" + privateDns + "\u00bb, que no pasa por el proxy. "
                + "Ponlo en \u00abAutom\u00e1tico\u00bb o \u00abDesactivado\u00bb en Ajustes \u2192 Red \u2192 DNS privado.",
                null, T.q_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        // The scope is cast to q.p_2 for SettingsLauncher, so invoking this with another scope
        // type throws ClassCastException.
        r1.y_2.j(new SettingsLauncher((q.p_2) scope, activity, 0), null, false, null, null, null, null, null, null,
                ComposableLambdaCache.openSettingsEntry, composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
