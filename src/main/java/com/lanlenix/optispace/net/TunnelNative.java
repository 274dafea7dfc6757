/*
 * Binds the native tunnel's start, stop, status and statistics calls and loads the library once,
 * when the class initializes. It records whether loading worked so that callers can skip native
 * calls that would fail.
 */
package com.lanlenix.optispace.net;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class TunnelNative {
    public static final int $stable = 0;
    public static final TunnelNative INSTANCE = new TunnelNative();
    private static final boolean loaded;

    public final native boolean TProxyIsRunning();

    public final native long[] TProxyGetStats();

    public final native boolean TProxyStartService(String configPath, int fd);

    public final native boolean TProxyStopService();

    private TunnelNative() {
    }

    static {
        Object runCatching;
        try {
            System.loadLibrary("hev-socks5-tunnel");
            runCatching = Unit.INSTANCE;
        } catch (Throwable th) {
            runCatching = ResultKt.createFailure(th);
        }
        // loaded is true only when loadLibrary returned without throwing; the caught failure
        // itself is discarded.
        loaded = !(runCatching instanceof Result.Failure);
    }

    public final boolean getLoaded() {
        return loaded;
    }
}
