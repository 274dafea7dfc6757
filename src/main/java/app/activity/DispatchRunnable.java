package app.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.proxy2.DataUsage;
import app.proxy2.ProxyConfig;
import app.proxy2.ProxyDialer;
import app.proxy2.ProxyException;

import com.lanlenix.optispace.net.ProxyVpnService;

import java.net.Socket;

/**
 * Kind 5 is the vigilante: while the VPN runs it checks the upstream proxy, saves the data used
 * and warns once when the data limit is reached. It never tears the VPN down: if the proxy fails,
 * apps stay offline rather than leave with the real IP.
 */
public final class DispatchRunnable implements Runnable {
    private final ProxyVpnService service;
    private final int kind;
    private final ProxyConfig config;

    public DispatchRunnable(ProxyVpnService service, int kind, ProxyConfig config) {
        this.service = service;
        this.kind = kind;
        this.config = config;
    }

    @Override
    public void run() {
        if (kind != 5) {
            return;
        }
        DataUsage usage = ProxyVpnService.usage;
        while (!Thread.currentThread().isInterrupted()) {
            // A CONNECT to the IP-echo host through the proxy shows it still relays.
            try (Socket ignored = ProxyDialer.dialEcho(config)) {
                usage.failedAt = 0L;
            } catch (ProxyException e) {
                usage.failedAt = System.currentTimeMillis();
            } catch (Exception e) {
                // Closing the probe socket failed; the answer already counted.
            }
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            usage.flushUsage(service);
            checkLimit();
            try {
                // Read each round, so the system property (which shortens it for tests and tries) holds even once the class is loaded.
                Thread.sleep(Long.getLong("optiproxy.vigilante.ms", 15000L));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Posts notification 22 once when "used" reaches "limit"; the counter reset clears "alert". */
    private void checkLimit() {
        SharedPreferences prefs = service.getApplicationContext().getSharedPreferences("optiproxy_net", Context.MODE_PRIVATE);
        long limit = prefs.getLong("limit", 0L);
        long used = prefs.getLong("used", 0L);
        if (limit <= 0 || used < limit || prefs.getInt("alert", 0) != 0) {
            return;
        }
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("limit", "Aviso de datos", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(service, "limit");
        } else {
            builder = new Notification.Builder(service);
        }
        manager.notify(22, builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Aviso de datos")
                .setContentText("Llevas " + DataUsage.formatBytes(used) + " gastados con el proxy.")
                .setAutoCancel(true)
                .build());
        prefs.edit().putInt("alert", 1).apply();
    }
}
