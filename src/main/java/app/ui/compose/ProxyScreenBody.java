package app.ui.compose;

import B.j0_2;

import app.proxy.ProxyInputParser;

import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import r1.y_2;

public final class ProxyScreenBody extends Lambda implements Function2 {
    public final j0_2 proxyEnabled;
    public final j0_2 proxyHost;
    public final MainActivity activity;
    public final Function0 onOpenSettings;
    public final j0_2 blockWithoutVpn;

    /**
     * The argument order differs from the field order: the block state comes third, before the
     * activity.
     */
    public ProxyScreenBody(j0_2 enabled, j0_2 host, j0_2 blockState, MainActivity mainActivity, Function0 openSettings) {
        super(2);
        this.proxyEnabled = enabled;
        this.proxyHost = host;
        this.activity = mainActivity;
        this.onOpenSettings = openSettings;
        this.blockWithoutVpn = blockState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B.m_2 composer = (B.m_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            B.s_2 skipComposer = (B.s_2) composer;
            if (skipComposer.B()) {
                skipComposer.P();
                return Unit.INSTANCE;
            }
        }
        // The parser receives all three states and the open-settings callback, so it reads the
        // same values this button is drawn from.
        // The button is enabled only while not enabled yet and with a non-blank host.
        y_2.j(new ProxyInputParser(this.proxyEnabled, this.proxyHost, this.blockWithoutVpn, this.activity, this.onOpenSettings), null, (((Boolean) this.proxyEnabled.getValue()).booleanValue() || StringsKt.isBlank((String) this.proxyHost.getValue())) ? false : true, null, null, null, null, null, null, ComposableLambdaCache.testAndSaveEntry, composer, 805306368, 506);
        return Unit.INSTANCE;
    }
}
