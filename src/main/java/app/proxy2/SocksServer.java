/*
 * Runs a loopback SOCKS5 endpoint for the tunnel. start binds the listener and puts acceptLoop on
 * the cached pool. Each client gets a serve task that negotiates, checks the random credentials,
 * reads one CONNECT request, dials through ProxyDialer and relays with two pipe loops. Every live
 * socket is kept in open so close can end them all.
 */
package app.proxy2;

import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The local SOCKS5 server (RFC 1928, with RFC 1929 login) that the native tunnel talks to. Each
 * CONNECT is relayed through the upstream proxy and its bytes are counted. Listens on 127.0.0.1
 * with random credentials, so other apps cannot use it.
 */
public final class SocksServer {
    /**
     * 62 letters and digits: 16 draws give about 95 bits per token (16 × log2 62 ≈ 16 × 5.95).
     */
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public final String username = randomToken();
    public final String password = randomToken();
    /** Null until start binds it. */
    public volatile ServerSocket server;
    private final ProxyConfig upstream;
    /**
     * One thread for acceptLoop, one per client in serve and one more per relayed connection for
     * the upstream-to-client copy, with no fixed cap.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(new ServiceThreadFactory(2));
    /**
     * Client and target sockets not yet dropped; accept, serve, pipe and close threads touch it at
     * once, hence a concurrent set.
     */
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    /**
     * Set by close before the listener closes, so the failed accept that follows is not logged.
     */
    private volatile boolean closed;

    public SocksServer(ProxyConfig upstream) {
        this.upstream = upstream;
    }

    /** Binds a free loopback port and starts accepting. */
    public void start() throws IOException {
        // 127.0.0.1 as tunnel.yml names it: Android's loopback address is ::1, which does not answer it.
        server = new ServerSocket(0, 50, InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
        pool.execute(this::acceptLoop);
    }

    private void acceptLoop() {
        ServerSocket listener = server;
        while (!closed) {
            try {
                Socket client = listener.accept();
                open.add(client);
                pool.execute(() -> serve(client));
            } catch (Throwable th) {
                if (!closed) {
                    Log.w("OptiProxy", "SOCKS accept failed", th);
                }
                return;
            }
        }
    }

    private void serve(Socket client) {
        Socket target = null;
        boolean relayed = false;
        try {
            // Bounds each handshake read by ProxyDialer.TIMEOUT_MS so a silent client cannot hold
            // its thread; cleared once relaying starts.
            client.setSoTimeout(ProxyDialer.TIMEOUT_MS);
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            // The greeting is version 5, a count byte and that many method codes; any other
            // version is dropped without a reply.
            if (in.readUnsignedByte() != 5) {
                return;
            }
            byte[] methods = new byte[in.readUnsignedByte()];
            in.readFully(methods);
            boolean offered = false;
            for (byte m : methods) {
                offered |= m == 2;
            }
            // Only username/password is accepted.
            out.write(new byte[] {5, (byte) (offered ? 2 : 0xFF)});
            if (!offered) {
                return;
            }
            // Login subnegotiation: a version byte that is skipped, then user and password, each a
            // length byte (0 to 255) followed by its bytes.
            in.readUnsignedByte();
            byte[] user = new byte[in.readUnsignedByte()];
            in.readFully(user);
            byte[] pass = new byte[in.readUnsignedByte()];
            in.readFully(pass);
            // & rather than && always runs both comparisons, even after a wrong username.
            boolean ok = MessageDigest.isEqual(user, username.getBytes(StandardCharsets.UTF_8))
                    & MessageDigest.isEqual(pass, password.getBytes(StandardCharsets.UTF_8));
            out.write(new byte[] {1, (byte) (ok ? 0 : 1)});
            if (!ok) {
                return;
            }
            in.readUnsignedByte();
            int command = in.readUnsignedByte();
            in.readUnsignedByte();
            int type = in.readUnsignedByte();
            String host;
            if (type == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, StandardCharsets.UTF_8);
            } else if (type == 1 || type == 4) {
                byte[] address = new byte[type == 1 ? 4 : 16];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
            } else {
                reply(out, 8);
                return;
            }
            int port = in.readUnsignedShort();
            // UDP ASSOCIATE and BIND are not offered; DNS goes through the tunnel's mapped names.
            if (command != 1) {
                reply(out, 7);
                return;
            }
            try {
                target = ProxyDialer.dial(upstream, host, port);
            } catch (ProxyException e) {
                // SOCKS codes 4 host unreachable, 2 not allowed, 1 general failure; any other
                // exception from dial skips the reply and finally drops the client.
                reply(out, e.error == ProxyError.UPSTREAM ? 4 : e.error == ProxyError.REFUSED ? 2 : 1);
                return;
            }
            // Registered before the success reply; if writing it fails, finally still drops target
            // because relayed is false.
            open.add(target);
            reply(out, 0);
            client.setSoTimeout(0);
            // Copies both ways; each side is half-closed at its end, and the last one out closes
            // both.
            Socket upstreamSide = target;
            AtomicInteger running = new AtomicInteger(2);
            pool.execute(() -> pipe(upstreamSide, client, running));
            // From here the pipes own both sockets, so finally must not close them under the other
            // direction.
            relayed = true;
            pipe(client, target, running);
        } catch (Throwable th) {
            // A client that hangs up or misbehaves only ends its own connection.
        } finally {
            // Once relaying, the pipes close both sockets themselves.
            if (!relayed) {
                drop(client);
                if (target != null) {
                    drop(target);
                }
            }
        }
    }

    private static void reply(OutputStream out, int code) throws IOException {
        // Reply: version 5, the code, a reserved byte, address type 1 and a zero IPv4 address and
        // port.
        out.write(new byte[] {5, (byte) code, 0, 1, 0, 0, 0, 0, 0, 0});
        out.flush();
    }

    private void pipe(Socket from, Socket to, AtomicInteger running) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            // read returns -1 at end of stream and never 0 for this non-empty buffer, so > 0 stops
            // exactly at EOF.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                // Both directions add to the same DataUsage.pendingBytes, once per chunk written.
                DataUsage.pendingBytes.addAndGet(n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // Closing both also unblocks the other direction's read, so it ends and decrements
            // running too.
            drop(from);
            drop(to);
        }
        if (running.decrementAndGet() == 0) {
            drop(from);
            drop(to);
        }
    }

    private void drop(Socket socket) {
        open.remove(socket);
        ProxyDialer.closeQuietly(socket);
    }

    /** Stops listening and ends every connection. Never throws; safe to call twice. */
    public void close() {
        closed = true;
        try {
            ServerSocket listener = server;
            if (listener != null) {
                listener.close();
            }
            for (Socket socket : open) {
                drop(socket);
            }
            // shutdownNow interrupts the pool's threads; their blocked reads end because their
            // sockets were just closed.
            pool.shutdownNow();
        } catch (Throwable th) {
            Log.w("OptiProxy", "SOCKS close failed", th);
        }
    }

    private static String randomToken() {
        SecureRandom random = new SecureRandom();
        StringBuilder token = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            token.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return token.toString();
    }
}
