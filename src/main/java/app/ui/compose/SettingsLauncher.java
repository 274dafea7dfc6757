/*
 * Turns a settings launch into a no-argument callback. invoke() runs invoke$launchSettings for
 * every kind and returns Unit. invoke$launchSettings builds an implicit Intent for the chosen
 * action and starts it from the MainActivity, used as the Context.
 */
package app.ui.compose;

import android.content.Context;
import android.content.Intent;

import com.lanlenix.optiproxy.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the system wireless settings (kind 0) or the VPN settings (any other kind).
 */
public final class SettingsLauncher extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public SettingsLauncher(q.p_2 scope, MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    public final void invoke$launchSettings() {
        int i = this.kind;
        // Starting from the activity itself means the Intent needs no new-task flag.
        Context context = this.activity;
        switch (i) {
            case 0:
                // startActivity throws ActivityNotFoundException when no activity handles the
                // action. The throwable goes to ResultKt.createFailure and the method returns normally.
                try {
                    context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                    return;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    return;
                }
            default:
                // Catching Throwable covers any failure from startActivity, such as a
                // SecurityException, and not only a missing handler; the method still returns
                // normally.
                try {
                    context.startActivity(new Intent("android.settings.VPN_SETTINGS"));
                    return;
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call the same method, which does its own switch on kind.
        switch (this.kind) {
            case 0:
                invoke$launchSettings();
                return unit;
            default:
                invoke$launchSettings();
                return unit;
        }
    }
}
