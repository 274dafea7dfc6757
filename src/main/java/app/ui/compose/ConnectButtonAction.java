/*
 * Decides each tap from the connected flag captured when the button was composed, not from a fresh
 * read of the service. When connected under lockdown, the tap only shows the sheet and does not
 * call disconnect itself.
 */
package app.ui.compose;

import android.content.Intent;
import android.net.VpnService;
import app.proxy2.ProxyState;
import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The round button: disconnects (warning first under lockdown) or connects, asking for VPN consent when needed. */
public final class ConnectButtonAction extends Lambda implements Function0 {
    public final int kind;
    public final ProxyState state;
    public final MainActivity activity;
    public final boolean connected;

    public ConnectButtonAction(int kind, ProxyState state, MainActivity activity, boolean connected) {
        super(0);
        this.kind = kind;
        this.state = state;
        this.activity = activity;
        this.connected = connected;
    }

    @Override
    public Object invoke() {
        if (connected) {
            // With "block connections without VPN" on, disconnecting leaves the phone offline.
            if (activity.store.prefs.getBoolean("lockdown", false)) {
                activity.setShowSheet(true);
            } else {
                activity.disconnect();
            }
        } else {
            // prepare returns null when this app already holds VPN consent, so connect runs
            // immediately; otherwise it returns the system consent Intent.
            Intent consent = VpnService.prepare(activity);
            if (consent != null) {
                activity.vpnPermissionLauncher.a(consent);
            } else {
                activity.connect();
            }
        }
        return Unit.INSTANCE;
    }
}
