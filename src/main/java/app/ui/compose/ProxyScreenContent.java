/*
 * Builds screen content as a chain of composable lambdas chosen by kind. The default kind passes
 * an E_2, filled from AppColors and A.b_2, to I_2.b with kind 3 as content. Kind 3 calls i0_2.a on
 * AppColors.background with kind 2 as content, and kind 2 calls MainActivity.MainScreen. Kinds 0
 * and 1 are separate entries that hand MainActivityActions codes 8 and 9 to y_2.j, with
 * vpnSettingsAltEntry and disconnectAnywayEntry respectively. Every kind shares the activity and
 * first applies the same skip check.
 */
package app.ui.compose;

import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import r1.y_2;

import z.E_2;
import z.I_2;
import z.i0_2;

public final class ProxyScreenContent extends Lambda implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public ProxyScreenContent(MainActivity mainActivity, int i) {
        super(2);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Unboxes the Number flags and delegates to the typed overload; Unit is returned whatever
        // that overload does.
        invoke((B.m_2) obj, ((Number) obj2).intValue());
        return unit;
    }

    public final void invoke(B.m_2 composer, int i) {
        int i2 = this.kind;
        MainActivity activity = this.activity;
        switch (i2) {
            case 0:
                // Skip check: (i & 11) == 2 holds when bit 2 is set and bits 1 and 8 are clear,
                // for example i = 2 or 6 but not 3. Even then, the body is skipped only if B() is
                // true; each kind repeats this check.
                if ((i & 11) == 2) {
                    B.s_2 skipComposer = (B.s_2) composer;
                    if (skipComposer.B()) {
                        skipComposer.P();
                        return;
                    }
                }
                y_2.j(new MainActivityActions(activity, 8), null, false, null, null, null, null, null, null, ComposableLambdaCache.vpnSettingsAltEntry, composer, 805306368, 510);
                return;
            case 1:
                if ((i & 11) == 2) {
                    B.s_2 skipComposer = (B.s_2) composer;
                    if (skipComposer.B()) {
                        skipComposer.P();
                        return;
                    }
                }
                y_2.j(new MainActivityActions(activity, 9), null, false, null, null, null, null, null, null, ComposableLambdaCache.disconnectAnywayEntry, composer, 805306368, 510);
                return;
            case 2:
                if ((i & 11) == 2) {
                    B.s_2 skipComposer = (B.s_2) composer;
                    if (skipComposer.B()) {
                        skipComposer.P();
                        return;
                    }
                }
                MainActivity.MainScreen(activity, composer, 8);
                return;
            case 3:
                if ((i & 11) == 2) {
                    B.s_2 skipComposer = (B.s_2) composer;
                    if (skipComposer.B()) {
                        skipComposer.P();
                        return;
                    }
                }
                // The nested ProxyScreenContent of kind 2 gets the same activity, so MainScreen is
                // drawn for it inside this call, on AppColors.background.
                i0_2.a(androidx.compose.foundation.layout.b_2.b, null, AppColors.background, 0.0f, I_2.t(composer, -1245876640, new ProxyScreenContent(activity, 2)), composer, 12583302, 122);
                return;
            default:
                if ((i & 11) == 2) {
                    B.s_2 skipComposer = (B.s_2) composer;
                    if (skipComposer.B()) {
                        skipComposer.P();
                        return;
                    }
                }
                // accent fills two of the E_2 slots, and background and surface one each; every
                // other slot comes from A.b_2.
                long accent = AppColors.accent;
                long background = AppColors.background;
                long surface = AppColors.surface;
                I_2.b(new E_2(accent, A.b_2.i, A.b_2.s, A.b_2.j, A.b_2.d, A.b_2.u, A.b_2.k, A.b_2.v, A.b_2.l, A.b_2.E, A.b_2.o, A.b_2.F, A.b_2.p, background, A.b_2.f, surface, A.b_2.m, A.b_2.D, A.b_2.n, accent, A.b_2.e, A.b_2.c, A.b_2.a, A.b_2.g, A.b_2.b, A.b_2.h, A.b_2.q, A.b_2.r, A.b_2.t, A.b_2.w, A.b_2.C, A.b_2.x, A.b_2.y, A.b_2.z, A.b_2.A_3, A.b_2.B), null, null, I_2.t(composer, 218799749, new ProxyScreenContent(activity, 3)), composer, 3072, 6);
                return;
        }
    }
}
