/*
 * Static helper that starts ProxyVpnService with a plain intent that has no action, and logs a
 * warning instead of throwing when the system refuses the start.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.lanlenix.optispace.net.ProxyVpnService;

public final class ServiceStarter {
    private ServiceStarter() {
    }

    /** Starts the VPN service on its start path (no action); it loads the saved proxy itself. */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, ProxyVpnService.class);
        try {
            // From API 26 a service that may run while the app is in the background has to be
            // started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ctx.startForegroundService(intent);
            } else {
                ctx.startService(intent);
            }
        } catch (IllegalStateException e) {
            // Includes a background start that Android does not allow.
            Log.w("OptiProxy", "Could not start the VPN service", e);
        }
    }
}
