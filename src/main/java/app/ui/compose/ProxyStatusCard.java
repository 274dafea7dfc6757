/*
 * Each kind reads MainActivity.store and draws A0_2.b text plus y_2.j entries whose callbacks
 * carry the same activity. Kind 0 combines stored and pending usage into one line, then keeps an
 * editable limit in a j0_2 held by the composer. Both the X_2.a input and the SaveLimitOrDismiss
 * callback share that j0_2, and a reset entry follows the row. Kind 1 words its message from the
 * excluded-apps count. The last kind shows a lockdown line only when that preference is true, and
 * links onward through SettingsLauncher kind 1.
 */
package app.ui.compose;

import B.N0_2;
import B.j0_2;
import B.l1_2;
import B.v0_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.proxy2.DataUsage;
import app.proxy2.ProxySettings;

import com.lanlenix.optiproxy.MainActivity;

import app.layout.H_2;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

import r1.y_2;

import v.c0_2;

import z.A0_2;
import z.I_2;
import z.X_2;
import z.e0_2;

/**
 * Card contents: data usage and limit (kind 0), excluded apps (kind 1) or lockdown info (any other kind).
 */
public final class ProxyStatusCard extends Lambda implements Function3 {
    public final int kind;
    public final MainActivity activity;

    public ProxyStatusCard(MainActivity mainActivity, int i) {
        super(3);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        invoke((q.p_2) obj, (B.m_2) obj2, ((Number) obj3).intValue());
        return unit;
    }

    public final void invoke(q.p_2 scope, B.m_2 composer, int i) {
        int i2 = this.kind;
        int i3 = 4;
        MainActivity activity = this.activity;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                // Skip check: (i & 81) == 16 requires bit 16 with bits 1 and 64 clear, for example
                // i = 16 or 48. The body is then skipped only if B() is true.
                if ((i & 81) == 16) {
                    B.s_2 skipComposer = (B.s_2) composer;
                    if (skipComposer.B()) {
                        skipComposer.P();
                        return;
                    }
                }
                ProxySettings proxySettings = activity.store;
                // store must be initialized before this card is drawn; every read below repeats
                // the check and throws an uninitialized-property exception on null.
                if (proxySettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // The usage shown is the persisted "used" counter plus DataUsage.pendingBytes, so
                // the figure covers both sources; a missing "used" key counts as 0.
                long used = proxySettings.prefs.getLong("used", 0L) + DataUsage.pendingBytes.get();
                ProxySettings proxySettings2 = activity.store;
                if (proxySettings2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                long usedSince = proxySettings2.prefs.getLong("used_since", 0L);
                String str = DataUsage.formatBytes(used);
                // The date suffix appears only when used_since is positive; at 0, which is also
                // returned when the key is absent, the text is the formatted bytes alone.
                A0_2.b(str + (usedSince > 0 ? " desde " + DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(usedSince)) : ""), null, T.q_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                B.s_2 usageComposer = (B.s_2) composer;
                usageComposer.U(-13421230);
                // The initial limit text is built and stored with g0 only when K() returns the
                // sentinel B.l_2.h. Later runs reuse the stored j0_2, so the preference is read
                // just that first time and edits to the text are kept.
                Object limitState = usageComposer.K();
                e0_2 empty = B.l_2.h;
                if (limitState == empty) {
                    StringBuilder sb2 = new StringBuilder();
                    ProxySettings proxySettings3 = activity.store;
                    if (proxySettings3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    // A limit of 0 or less leaves the text empty. The division truncates:
                    // 5368709120 bytes gives "5", and 1610612736 bytes gives "1".
                    if (proxySettings3.prefs.getLong("limit", 0L) > 0) {
                        ProxySettings proxySettings4 = activity.store;
                        if (proxySettings4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        // The limit is stored in bytes and edited in GiB.
                        sb2.append(String.valueOf(proxySettings4.prefs.getLong("limit", 0L) / 1073741824));
                    }
                    limitState = I_2.F(sb2.toString(), l1_2.a);
                    usageComposer.g0(limitState);
                }
                j0_2 limitText = (j0_2) limitState;
                usageComposer.t(false);
                N.f_2 verticalAlignment = N.a.k;
                usageComposer.U(693286680);
                N.l_2 modifier = N.l_2.b;
                H_2 measurePolicy = q.H_2.a(q.f_2.a, verticalAlignment, usageComposer);
                usageComposer.U(-1323940314);
                int compositeKeyHash = usageComposer.P;
                v0_2 localMap = usageComposer.p();
                f0.j_2.e.getClass();
                f0.h_2 constructor = f0.i_2.b;
                J.c_2 content = androidx.compose.ui.layout.a.h(modifier);
                if (!(usageComposer.a instanceof B.d_2)) {
                    I_2.A();
                    throw null;
                }
                usageComposer.X();
                if (usageComposer.O) {
                    usageComposer.o(constructor);
                } else {
                    usageComposer.j0();
                }
                I_2.N(usageComposer, measurePolicy, f0.i_2.e);
                I_2.N(usageComposer, localMap, f0.i_2.d);
                f0.g_2 setHash = f0.i_2.f;
                if (usageComposer.O || !Intrinsics.areEqual(usageComposer.K(), Integer.valueOf(compositeKeyHash))) {
                    B.n_2.l(compositeKeyHash, usageComposer, compositeKeyHash, setHash);
                }
                B.n_2.m(0, content, new N0_2(usageComposer), usageComposer, 2058660585);
                String limitValue = (String) limitText.getValue();
                c0_2 keyboardOptions = new c0_2(3, 27);
                float weight = 1.0f;
                if (weight <= 0.0d) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                }
                // A weight of 1.0 with fill true is attached to the input placed in the row beside
                // the save entry.
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                usageComposer.U(1494902621);
                Object onValueChange = usageComposer.K();
                // The TextChange callback is created once in the same way and then kept, bound to
                // limitText, so the input and SaveLimitOrDismiss below work from one state.
                if (onValueChange == empty) {
                    onValueChange = new TextChange(limitText, 1);
                    usageComposer.g0(onValueChange);
                }
                Function1 onLimitChange = (Function1) onValueChange;
                usageComposer.t(false);
                X_2.a(limitValue, onLimitChange, layoutWeightElement, false, false, null, ComposableLambdaCache.dataLimitEntry, null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, null, usageComposer, 1572912, 12779520, 0, 8224696);
                // SaveLimitOrDismiss gets the same limitText, so it is given the value being
                // edited rather than the stored preference.
                y_2.j(new SaveLimitOrDismiss(activity, 14, limitText), null, false, null, null, null, null, null, null, ComposableLambdaCache.saveEntry, usageComposer, 805306368, 510);
                // These calls close the row opened above, innermost first; the reset entry after
                // them sits outside the row.
                usageComposer.t(false);
                usageComposer.t(true);
                usageComposer.t(false);
                usageComposer.t(false);
                y_2.j(new MainActivityActions(activity, 4), null, false, null, null, null, null, null, null, ComposableLambdaCache.resetCounterEntry, usageComposer, 805306368, 510);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                if ((i & 81) == 16) {
                    B.s_2 skipComposer = (B.s_2) composer;
                    if (skipComposer.B()) {
                        skipComposer.P();
                        return;
                    }
                }
                ProxySettings proxySettings5 = activity.store;
                if (proxySettings5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                int size = proxySettings5.getExcludedApps().size();
                // Example: 3 excluded apps gives "3 app(s) salen con tu conexión normal."; the
                // count is read from the store on every run.
                A0_2.b(size == 0 ? "Todas las apps salen por el proxy." : size + " app(s) salen con tu conexión normal.", null, T.q_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                A0_2.b("Útil para el banco o apps que no deben cambiar de país.", null, AppColors.muted, b1.h_2.d0(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                y_2.j(new MainActivityActions(activity, 1), null, false, null, null, null, null, null, null, ComposableLambdaCache.chooseAppsEntry, composer, 805306368, 510);
                return;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                // This kind also records whether scope changed: with bits 2, 4 and 8 clear, 4 is
                // set when g(scope) reports a change and 2 otherwise.
                if ((i & 14) == 0) {
                    i |= !((B.s_2) composer).g(scope) ? 2 : i3;
                }
                // Skip check: (i & 91) == 18 needs scope unchanged (2) plus bit 16, with bits 1, 8
                // and 64 clear. For example, i = 16 with an unchanged scope becomes 18.
                if ((i & 91) == 18) {
                    B.s_2 skipComposer = (B.s_2) composer;
                    if (skipComposer.B()) {
                        skipComposer.P();
                        return;
                    }
                }
                B.s_2 lockdownComposer = (B.s_2) composer;
                // The group opened here wraps the optional lockdown line, so the same group
                // surrounds both outcomes; t(false) closes it.
                lockdownComposer.U(-13375055);
                ProxySettings proxySettings6 = activity.store;
                if (proxySettings6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // A missing "lockdown" key reads as false, so the confirmation line shows only
                // after the flag is stored as true.
                if (proxySettings6.prefs.getBoolean("lockdown", false)) {
                    A0_2.b("✓ Activada: sin OptiProxy conectado, Android no deja salir nada a internet.", null, AppColors.accent, b1.h_2.d0(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, lockdownComposer, 3462, 0, 131058);
                }
                lockdownComposer.t(false);
                A0_2.b("Si el proxy se cae, las apps se quedan sin internet en vez de salir con tu IP real.", null, AppColors.muted, b1.h_2.d0(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                A0_2.b("Para que tampoco salgan si Android apaga OptiProxy: en Ajustes → VPN → ⚙ de OptiProxy, activa «VPN siempre activa» y «Bloquear conexiones sin VPN».", null, AppColors.muted, b1.h_2.d0(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                // Kind 1 makes SettingsLauncher open the VPN settings screen rather than the
                // wireless one.
                y_2.j(new SettingsLauncher(scope, activity, 1), null, false, null, null, null, null, null, null, ComposableLambdaCache.vpnSettingsEntry, composer, 805306368, 510);
                return;
        }
    }
}
