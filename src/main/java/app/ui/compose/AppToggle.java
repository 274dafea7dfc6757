/*
 * The excluded state and store.setExcludedApps always receive the same new set, so the screen and
 * the saved preference stay in step. A restart happens only when ProxyVpnService.state is ON;
 * while OFF or ERROR the tap only saves.
 */
package app.ui.compose;

import B.j0_2;
import app.proxy2.ProxyState;
import com.lanlenix.optiproxy.MainActivity;
import com.lanlenix.optispace.net.ProxyVpnService;
import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A tap on an app row: ticks or unticks the app, saves the set and applies it when connected. */
public final class AppToggle extends Lambda implements Function0 {
    public final AppRow appRow;
    public final MainActivity activity;
    public final j0_2 excluded;
    public final int kind;

    public AppToggle(AppRow appRow, MainActivity activity, j0_2 excluded, int kind) {
        super(0);
        this.appRow = appRow;
        this.activity = activity;
        this.excluded = excluded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Copied so the set already held by excluded is never mutated in place.
        Set<String> apps = new HashSet<>((Set<String>) excluded.getValue());
        // remove returns false when the package was absent, so one call unticks a present package
        // and, failing that, ticks it.
        if (!apps.remove(appRow.pkg)) {
            apps.add(appRow.pkg);
        }
        excluded.setValue(apps);
        activity.store.setExcludedApps(apps);
        // Restarting rebuilds the VPN with the new set of disallowed apps.
        if (ProxyVpnService.state == ProxyState.ON) {
            app.util.ServiceStarter.start(activity);
        }
        return Unit.INSTANCE;
    }
}
