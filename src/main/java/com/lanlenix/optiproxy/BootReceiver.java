/*
 * Restarts the proxy VPN service after the device boots or this app is updated. It does so only
 * when the wanted flag is set, a saved config loads and VPN permission has already been granted.
 */
package com.lanlenix.optiproxy;

import app.proxy2.ProxySettings;
import app.proxy2.ProxyState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import app.util.ServiceStarter;

import com.lanlenix.optispace.net.ProxyVpnService;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context ctx, Intent intent) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
                return;
            }
        }
        ProxySettings cfg = new ProxySettings(ctx);
        // VpnService.prepare returns null only when consent already exists, so no dialog is needed
        // from the background; the checks short-circuit, so loadConfig runs only when wanted is
        // true.
        if (cfg.prefs.getBoolean("wanted", false) && cfg.loadConfig() != null && VpnService.prepare(ctx) == null) {
            // touches the service's shared state before starting it
            ProxyState state = ProxyVpnService.state;
            ServiceStarter.start(ctx);
        }
    }
}
