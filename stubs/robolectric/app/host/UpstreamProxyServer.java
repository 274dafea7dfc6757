// Stand-in for the user's upstream proxy: a small HTTP CONNECT and SOCKS5 proxy on 127.0.0.1.
package app.host;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** HTTP CONNECT or SOCKS5 (told apart by the first byte), with optional user/password (null user = none). */
public final class UpstreamProxyServer implements Closeable {
    private final ServerSocket server;
    private final String user;
    private final String pass;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    public UpstreamProxyServer(int port, String user, String pass) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.user = user;
        this.pass = pass == null ? "" : pass;
        daemon(this::acceptLoop, "upstream-proxy");
    }

    public static void main(String[] a) throws Exception {
        System.out.println("Upstream proxy (HTTP CONNECT + SOCKS5) on 127.0.0.1:" + new UpstreamProxyServer(a.length > 0 ? Integer.parseInt(a[0]) : 0, a.length > 1 ? a[1] : null, a.length > 2 ? a[2] : null).getPort());
        Thread.currentThread().join();
    }

    public int getPort() { return server.getLocalPort(); }

    @Override
    public void close() {
        quiet(server);
        open.forEach(UpstreamProxyServer::quiet);
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket c = server.accept();
                open.add(c);
                daemon(() -> handle(c), "upstream-proxy-conn");
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void handle(Socket c) {
        try {
            c.setSoTimeout(15000);
            InputStream in = c.getInputStream();
            int first = in.read();
            if (first == 5) {
                socks(c, in, c.getOutputStream());
            } else if (first > 0) {
                http(c, first, in, c.getOutputStream());
            }
        } catch (IOException | InterruptedException gone) {
            // the client went away or sent garbage
        } finally {
            quiet(c);
            open.remove(c);
        }
    }

    private void http(Socket c, int first, InputStream in, OutputStream out) throws IOException, InterruptedException {
        String[] req = readLine(in, first).split(" ");
        boolean authOk = user == null;
        for (String h = readLine(in, in.read()); !h.isEmpty(); h = readLine(in, in.read())) {
            if (user != null && h.regionMatches(true, 0, "Proxy-Authorization:", 0, 20)) {
                String v = h.substring(20).trim();
                try {
                    authOk = v.regionMatches(true, 0, "Basic ", 0, 6) && new String(Base64.getDecoder().decode(v.substring(6).trim()), StandardCharsets.UTF_8).equals(user + ":" + pass);
                } catch (IllegalArgumentException e) {
                    authOk = false;
                }
            }
        }
        int colon = req.length < 3 ? -1 : req[1].lastIndexOf(':');
        // Any method other than CONNECT gets 405 in this stub, including a plain request with an
        // absolute URL, which an HTTP proxy normally forwards; only tunnels are served here.
        if (colon < 0 || !req[0].equalsIgnoreCase("CONNECT")) {
            out.write(reply("405 Method Not Allowed"));
        } else if (!authOk) {
            out.write(reply("407 Proxy Authentication Required\r\nProxy-Authenticate: Basic realm=\"proxy\""));
        } else {
            Socket t;
            try {
                t = dial(req[1].substring(0, colon).replace("[", "").replace("]", ""), Integer.parseInt(req[1].substring(colon + 1)));
            } catch (IOException | RuntimeException e) {
                out.write(reply("502 Bad Gateway"));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            relay(c, in, t);
        }
    }

    private void socks(Socket c, InputStream in, OutputStream out) throws IOException, InterruptedException {
        // The only methods accepted are no authentication or username/password; a client that
        // offers only other SOCKS5 methods, such as GSSAPI, gets 0xFF and is dropped.
        int want = user == null ? 0 : 2;
        boolean offered = false;
        for (byte m : readN(in, readN(in, 1)[0] & 255)) {
            offered |= m == want;
        }
        out.write(new byte[] {5, (byte) (offered ? want : 0xFF)});
        if (!offered) {
            return;
        }
        if (want == 2) {
            boolean ok = readN(in, 1)[0] == 1;
            ok &= new String(readN(in, readN(in, 1)[0] & 255), StandardCharsets.UTF_8).equals(user);
            ok &= new String(readN(in, readN(in, 1)[0] & 255), StandardCharsets.UTF_8).equals(pass);
            out.write(new byte[] {1, (byte) (ok ? 0 : 1)});
            if (!ok) {
                return;
            }
        }
        byte[] req = readN(in, 4);
        String host = switch (req[3]) {
            case 1, 4 -> InetAddress.getByAddress(readN(in, req[3] == 1 ? 4 : 16)).getHostAddress();
            case 3 -> new String(readN(in, readN(in, 1)[0] & 255), StandardCharsets.UTF_8);
            default -> null;
        };
        int port = host == null ? 0 : ByteBuffer.wrap(readN(in, 2)).getShort() & 0xFFFF;
        // Only the SOCKS5 CONNECT command (1) is served; BIND and UDP ASSOCIATE, which SOCKS5 also
        // defines, get reply 7 (command not supported) in this stub.
        if (req[0] != 5 || host == null || req[1] != 1) {
            socksReply(out, host == null ? 8 : 7, null);
            return;
        }
        Socket t;
        try {
            t = dial(host, port);
        } catch (IOException | RuntimeException e) {
            socksReply(out, e instanceof ConnectException ? 5 : 1, null);
            return;
        }
        socksReply(out, 0, t);
        relay(c, in, t);
    }

    /** Reply with the bound address of the outgoing socket (IPv4 or IPv6), or zeros. */
    private static void socksReply(OutputStream out, int rep, Socket bound) throws IOException {
        byte[] addr = bound == null ? new byte[4] : bound.getLocalAddress().getAddress();
        int port = bound == null ? 0 : bound.getLocalPort();
        out.write(ByteBuffer.allocate(6 + addr.length).put(new byte[] {5, (byte) rep, 0, (byte) (addr.length == 4 ? 1 : 4)}).put(addr).putShort((short) port).array());
    }

    private Socket dial(String host, int port) throws IOException {
        Socket t = new Socket();
        try {
            t.connect(new InetSocketAddress(host, port), 10000);
        } catch (IOException | RuntimeException e) {
            quiet(t);
            throw e;
        }
        return t;
    }

    /** Copies both ways, passing on half-closes, until both sides are done. */
    private void relay(Socket c, InputStream cin, Socket t) throws IOException, InterruptedException {
        open.add(t);
        try {
            c.setSoTimeout(0);
            InputStream tin = t.getInputStream();
            Thread back = daemon(() -> pump(tin, c, t), "upstream-proxy-relay");
            pump(cin, t, c);
            back.join();
        } finally {
            quiet(t);
            open.remove(t);
        }
    }

    private static void pump(InputStream from, Socket to, Socket other) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            quiet(to);
            quiet(other);
        }
    }

    private static byte[] reply(String statusAndHeaders) {
        return ("HTTP/1.1 " + statusAndHeaders + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
    }

    /** One header line whose first byte was already read, without CRLF; at most 8 KB. */
    static String readLine(InputStream in, int first) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b = first; b != '\n'; b = in.read()) {
            if (b < 0 || sb.length() > 8192) {
                throw new EOFException();
            }
            sb.append(b == '\r' ? "" : (char) b);
        }
        return sb.toString();
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = in.readNBytes(n);
        if (b.length < n) {
            throw new EOFException();
        }
        return b;
    }

    static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    static void quiet(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
