/*
 * Manages a VPN whose native tunnel forwards traffic to a SOCKS5 listener on loopback. Start and
 * stop requests are queued on a single-thread executor, so they run one at a time in arrival
 * order. stopTunnel tears resources down in a fixed order on stop, destroy and revoke. The static
 * state, lastError, usage and lock are shared across the process; the boot receiver, for example,
 * reads state.
 */
package com.lanlenix.optispace.net;

import app.proxy2.DataUsage;
import app.proxy2.ProxyConfig;
import app.proxy2.ProxyServiceTask;
import app.proxy2.ProxyState;
import app.proxy2.ServiceLock;
import app.proxy2.ServiceThreadFactory;
import app.proxy2.SocksServer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.activity.DispatchRunnable;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProxyVpnService extends VpnService {

    public static volatile ProxyState state = ProxyState.OFF;
    /** Why the last start failed, shown on the main screen in the ERROR state. */
    public static volatile String lastError;
    public static final DataUsage usage = DataUsage.instance;
    public static final ServiceLock lock = new ServiceLock();
    public ParcelFileDescriptor tunFd;
    public SocksServer session;
    public Thread vigilanteThread;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new ServiceThreadFactory(1));

    /**
     * Builds the YAML tunnel config: the SOCKS5 port is the session server's bound local port
     * (port 40123 yields port: 40123) and the credentials come from the session. It throws if the
     * server was never set; trimIndent strips the shared indentation before a trailing newline is
     * added.
     */
    public static String buildConfig(SocksServer session) {
        ServerSocket server = session.server;
        if (server == null) {
            Intrinsics.throwUninitializedPropertyAccessException("server");
            throw null;
        }
        return StringsKt.trimIndent("\n        tunnel:\n          mtu: 8500\n          ipv4: 198.18.0.1\n        socks5:\n          port: " + server.getLocalPort() + "\n          address: 127.0.0.1\n          udp: 'udp'\n          username: '" + session.username + "'\n          password: '" + session.password + "'\n        mapdns:\n          address: 198.18.0.2\n          port: 53\n          network: 100.64.0.0\n          netmask: 255.192.0.0\n          cache-size: 10000\n        misc:\n          task-stack-size: 81920\n          connect-timeout: 15000\n          log-level: warn\n    ").concat("\n");
    }

    public final void saveLockdownState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("optiproxy_net", Context.MODE_PRIVATE);
                // Lockdown is saved as true only when always-on is also set; both checks exist
                // from Android 10 (API 29) on, hence the version guard, and any failure is
                // swallowed.
                boolean lockdown = isAlwaysOn() && isLockdownEnabled();
                sharedPreferences.edit().putBoolean("lockdown", lockdown).apply();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    public final void startVigilante(ProxyConfig config) {
        // The thread is a daemon so it never keeps the process alive, and it is stored so that
        // stopTunnel can interrupt it.
        Thread vigilante = new Thread(new DispatchRunnable(this, 5, config), "optiproxy-vigilante");
        vigilante.setDaemon(true);
        this.vigilanteThread = vigilante;
        vigilante.start();
    }

    /**
     * Synchronized so that concurrent stops cannot interleave. Each step is guarded on its own so
     * one failure does not skip the rest, and the fields are nulled, so a second call finds
     * nothing left to close.
     */
    public final synchronized void stopTunnel() {
        Thread vigilante = this.vigilanteThread;
        if (vigilante != null) {
            vigilante.interrupt();
        }
        this.vigilanteThread = null;
        try {
            DataUsage.instance.flushUsage(this);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        TunnelNative tunnelNative = TunnelNative.INSTANCE;
        // Calling a native method whose library failed to load would throw UnsatisfiedLinkError,
        // so the call is skipped in that case.
        if (tunnelNative.getLoaded()) {
            try {
                tunnelNative.TProxyStopService();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        SocksServer session = this.session;
        if (session != null) {
            session.close();
        }
        this.session = null;
        try {
            ParcelFileDescriptor fd = this.tunFd;
            if (fd != null) {
                fd.close();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        this.tunFd = null;
        try {
            new File(getFilesDir(), "tunnel.yml").delete();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onDestroy() {
        stopTunnel();
        this.executor.shutdown();
        // Only ON is reset; any other state is left as it is.
        if (state == ProxyState.ON) {
            state = ProxyState.OFF;
        }
        super.onDestroy();
    }

    @Override
    public final void onRevoke() {
        Log.i("OptiProxy", "Android retiró la conexión");
        stopTunnel();
        state = ProxyState.OFF;
        // commit writes synchronously, so the cleared wanted flag is stored before the revoke
        // returns.
        getApplicationContext().getSharedPreferences("optiproxy_net", Context.MODE_PRIVATE).edit().putBoolean("wanted", false).commit();
        super.onRevoke();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        Executor executor2 = this.executor;
        // The hash test is a quick pre-check and equals confirms the STOP action, which returns
        // START_NOT_STICKY (2) so the system does not restart the service. Any other action, or a
        // null intent, queues kind 1 and returns START_STICKY (1).
        if (action != null && action.hashCode() == -410882322 && action.equals("com.lanlenix.optiproxy.STOP")) {
            executor2.execute(new ProxyServiceTask(this, 0));
            return 2;
        }
        executor2.execute(new ProxyServiceTask(this, 1));
        return 1;
    }
}
