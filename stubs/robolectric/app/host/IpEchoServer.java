// Stand-in for the IP-echo/geolocation service: answers JSON with the caller's address and a fixed country.
package app.host;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Any GET gets {"ip":"<remote address>","country":"...","cc":"..."}. */
public final class IpEchoServer implements Closeable {
    private final ServerSocket server;
    private final String country;
    private final String cc;

    public IpEchoServer(int port, String country, String cc) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.country = country;
        this.cc = cc;
        UpstreamProxyServer.daemon(this::acceptLoop, "ip-echo");
    }

    public static void main(String[] a) throws Exception {
        System.out.println("IP echo on http://127.0.0.1:" + new IpEchoServer(a.length > 0 ? Integer.parseInt(a[0]) : 0, a.length > 1 ? a[1] : "España", a.length > 2 ? a[2] : "ES").getPort() + "/");
        Thread.currentThread().join();
    }

    public int getPort() { return server.getLocalPort(); }

    @Override
    public void close() { UpstreamProxyServer.quiet(server); }

    private void acceptLoop() {
        try {
            while (true) {
                Socket s = server.accept();
                UpstreamProxyServer.daemon(() -> answer(s), "ip-echo-conn");
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void answer(Socket s) {
        try (s) {
            s.setSoTimeout(10000);
            InputStream in = s.getInputStream();
            String request = UpstreamProxyServer.readLine(in, in.read());
            while (!UpstreamProxyServer.readLine(in, in.read()).isEmpty()) {
                // skip the headers
            }
            String ip = ((InetSocketAddress) s.getRemoteSocketAddress()).getAddress().getHostAddress();
            boolean get = request.startsWith("GET ");
            String body = get ? "{\"ip\":\"" + json(ip) + "\",\"country\":\"" + json(country) + "\",\"cc\":\"" + json(cc) + "\"}" : "";
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            String head = "HTTP/1.1 " + (get ? "200 OK" : "405 Method Not Allowed") + "\r\nContent-Type: application/json\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n";
            s.getOutputStream().write(head.getBytes(StandardCharsets.US_ASCII));
            s.getOutputStream().write(b);
        } catch (IOException ignored) {
            // the caller went away
        }
    }

    private static String json(String v) {
        return v == null ? "" : v.replace("\\", "\\\\").replace("\"", "\\\"").replaceAll("[\\x00-\\x1f]", " ");
    }
}
