/*
 * Runs one of ten MainActivity actions when invoked with no arguments; actionId, fixed at
 * construction, picks which one. Most cases flip observable UI state on the activity: the banner,
 * the app picker or the sheet. The others clear stored proxy settings, reset the data-usage
 * counter, start a proxy check, open system VPN settings or disconnect. invoke returns Unit so the
 * instance can serve as a Function0 callback.
 */
package app.ui.compose;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.proxy2.DataUsage;
import app.proxy2.ProxyConfig;
import app.util.Checks;

import com.lanlenix.optiproxy.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Action lambdas – one class, many instances, each carrying its own
 * [activity] + distinct [actionId].
 */
public final class MainActivityActions extends Lambda implements Function0 {
    public final int actionId;
    public final MainActivity activity;

    public MainActivityActions(MainActivity activity, int actionId) {
        super(0);
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        // Values 0 to 8 have their own cases; any other id closes the sheet and disconnects.
        switch (actionId) {

            case 0:  // hide banner
                activity.showBanner.setValue(Boolean.FALSE);
                break;

            case 1:  // show app picker
                activity.showAppPicker.setValue(Boolean.TRUE);
                break;

            case 2:  // launch recheck coroutine
                ProxyConfig cfg = activity.store.loadConfig();
                // With no saved config nothing happens, not even a status message.
                if (cfg != null) {
                    // The message is set before the job is launched, so the checking state shows
                    // while the job runs.
                    activity.setErrorMessage("Comprobando…");
                    BuildersKt.launch(Checks.lifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ProxyCheckJob(cfg, activity, null));
                }
                break;

            case 3:  // forget — clear proxy + check result
                // commit writes synchronously, so both keys are removed before the message below
                // is set.
                activity.store.prefs.edit().remove("proxy").remove("check").commit();
                activity.setErrorMessage("Proxy borrado.");
                break;

            case 4: // reset data counter
                DataUsage dataUsage = DataUsage.instance;
                Context context = activity;
                // Locking the shared DataUsage instance keeps this reset from interleaving with
                // other code that synchronizes on the same object.
                synchronized (dataUsage) {
                    DataUsage.pendingBytes.set(0L);
                    SharedPreferences prefs =
                            context.getApplicationContext()
                                    .getSharedPreferences("optiproxy_net", Context.MODE_PRIVATE);
                    // Each apply commits its edit to memory at once and writes it to disk in the
                    // background; the three edits are separate.
                    prefs.edit().putLong("used", 0L).apply();
                    long nowMs = System.currentTimeMillis();
                    // used_since is set to the current time, so usage counts from this reset.
                    prefs.edit().putLong("used_since", nowMs).apply();
                    prefs.edit().putInt("alert", 0).apply();
                    context.getSystemService(NotificationManager.class).cancel(22);
                }
                break;

            case 5:  // show banner
                activity.showBanner.setValue(Boolean.TRUE);
                break;

            case 6:  // hide app picker
                activity.showAppPicker.setValue(Boolean.FALSE);
                break;

            case 7: // close sheet
                activity.setShowSheet(false);
                break;

            case 8: // open VPN settings
                // The sheet is closed first, so it stays closed even if the settings screen cannot
                // be opened.
                activity.setShowSheet(false);
                try {
                    activity.startActivity(
                            new Intent("android.settings.VPN_SETTINGS"));
                } catch (Throwable e) {
                    // Any failure to start the settings activity, such as no handler for the
                    // intent, is caught here instead of reaching the caller.
                    ResultKt.createFailure(e);
                }
                break;

            default: // close sheet, then disconnect
                activity.setShowSheet(false);
                activity.disconnect();
                break;
        }
    }
}
