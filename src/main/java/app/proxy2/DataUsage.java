package app.proxy2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Bytes relayed through the upstream proxy, and the health stamps of the running session.
 */
public final class DataUsage {
    public static final DataUsage instance = new DataUsage();
    /** Counted by the SOCKS relay, not yet added to the "used" pref. */
    public static final AtomicLong pendingBytes = new AtomicLong();
    public volatile long startedAt;
    /** When the vigilante last saw the upstream fail; 0 once it answers again. */
    public volatile long failedAt;

    /** Moves the pending bytes into "used"; the counting window starts at the first flush. */
    public synchronized void flushUsage(Context ctx) {
        long bytes = pendingBytes.getAndSet(0L);
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("optiproxy_net", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (bytes > 0) {
            editor.putLong("used", prefs.getLong("used", 0L) + bytes);
        }
        if (prefs.getLong("used_since", 0L) == 0L) {
            editor.putLong("used_since", System.currentTimeMillis());
        }
        editor.apply();
    }

    /** Base 1024, Spanish style: "0 B", "1,5 KB", "12,3 MB", "1,25 GB". */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(new Locale("es", "ES"), unit >= 2 ? "%.2f %s" : "%.1f %s", value, units[unit]);
    }
}
