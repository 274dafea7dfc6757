/*
 * Supplies daemon threads for the service's executors, each named by kind and numbered from 1 by
 * this factory's own counter.
 */
package app.proxy2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Daemon threads named by kind: 1 the service's task worker, anything else the SOCKS server.
 */
public final class ServiceThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public ServiceThreadFactory(int kind) {
        this.name = kind == 1 ? "optiproxy-service" : "optiproxy-socks";
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet keeps names unique when a pool creates threads concurrently, e.g.
        // optiproxy-socks-1, then optiproxy-socks-2.
        Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
