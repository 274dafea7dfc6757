package app.proxy2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens a socket tunnelled through the upstream proxy: HTTP CONNECT or SOCKS5. Shared by the
 * local SOCKS server, the IP check and the vigilante. The app's own traffic is kept out of the
 * VPN, so these sockets reach the proxy directly.
 */
public final class ProxyDialer {
    /** The IP-echo service, host:port. The system property points it elsewhere (local runs, tests). */
    public static final String ECHO = "ip-api.com:80";
    public static final int TIMEOUT_MS = 10000;
    private static final Pattern STATUS = Pattern.compile("HTTP/1\\.[01] (\\d{3})( .*)?");
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    private ProxyDialer() {
    }

    public static String echo() {
        return System.getProperty("optiproxy.ipecho", ECHO);
    }

    /** A socket to the IP-echo service through the proxy; an IPv6 host may stand in brackets. */
    public static Socket dialEcho(ProxyConfig config) throws ProxyException {
        String echo = echo();
        int colon = echo.lastIndexOf(':');
        String host = echo.substring(0, colon);
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        return dial(config, host, Integer.parseInt(echo.substring(colon + 1)));
    }

    /**
     * A socket to host:port through the proxy, with no read timeout. Proxy failures throw
     * ProxyException: UNREACHABLE (no connection), REFUSED (refused by the proxy or its
     * policy), AUTH, PROTOCOL (not the protocol expected), UPSTREAM (proxy cannot reach host).
     */
    public static Socket dial(ProxyConfig config, String host, int port) throws ProxyException {
        Socket socket = new Socket();
        try {
            try {
                socket.connect(new InetSocketAddress(config.host, config.port), TIMEOUT_MS);
            } catch (ConnectException e) {
                throw new ProxyException(ProxyError.REFUSED, e);
            } catch (IOException e) {
                throw new ProxyException(ProxyError.UNREACHABLE, e);
            }
            socket.setSoTimeout(TIMEOUT_MS);
            try {
                if (config.type == ProxyType.SOCKS5) {
                    socks5(socket, config, host, port);
                } else {
                    http(socket, config, host, port);
                }
            } catch (SocketTimeoutException | EOFException e) {
                // A proxy of the other kind waits for more input or hangs up.
                throw new ProxyException(ProxyError.PROTOCOL, e);
            } catch (IOException e) {
                throw new ProxyException(ProxyError.UNREACHABLE, e);
            }
            socket.setSoTimeout(0);
            return socket;
        } catch (ProxyException e) {
            closeQuietly(socket);
            throw e;
        } catch (IOException e) {
            closeQuietly(socket);
            throw new ProxyException(ProxyError.UNREACHABLE, e);
        }
    }

    private static void http(Socket socket, ProxyConfig config, String host, int port) throws IOException, ProxyException {
        String target = ProxyConfig.hostPort(host, port);
        StringBuilder request = new StringBuilder("CONNECT ").append(target).append(" HTTP/1.1\r\nHost: ").append(target).append("\r\n");
        if (!config.user.isEmpty()) {
            byte[] credentials = (config.user + ":" + config.pass).getBytes(StandardCharsets.UTF_8);
            request.append("Proxy-Authorization: Basic ").append(Base64.encodeToString(credentials, Base64.NO_WRAP)).append("\r\n");
        }
        OutputStream out = socket.getOutputStream();
        out.write(request.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
        String head = readHead(socket.getInputStream());
        Matcher status = STATUS.matcher(head.substring(0, Math.max(0, head.indexOf("\r\n"))));
        if (!status.matches()) {
            throw new ProxyException(ProxyError.PROTOCOL);
        }
        int code = Integer.parseInt(status.group(1));
        if (code / 100 == 2) {
            return;
        }
        throw new ProxyException(code == 407 ? ProxyError.AUTH : code == 403 || code == 405 ? ProxyError.REFUSED
                : code / 100 == 5 ? ProxyError.UPSTREAM : ProxyError.PROTOCOL);
    }

    /** Reads up to the blank line that ends the headers, one byte at a time so no body is lost. */
    public static String readHead(InputStream in) throws IOException, ProxyException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
            head.write(b);
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            if (head.size() > 16384) {
                throw new ProxyException(ProxyError.PROTOCOL);
            }
        }
        return head.toString("ISO-8859-1");
    }

    private static void socks5(Socket socket, ProxyConfig config, String host, int port) throws IOException, ProxyException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        boolean auth = !config.user.isEmpty();
        out.write(auth ? new byte[] {5, 2, 0, 2} : new byte[] {5, 1, 0});
        out.flush();
        int version = in.readUnsignedByte();
        int method = in.readUnsignedByte();
        if (version != 5) {
            throw new ProxyException(ProxyError.PROTOCOL);
        }
        if (method == 0xFF || (method == 2 && !auth)) {
            throw new ProxyException(ProxyError.AUTH);
        }
        if (method == 2) {
            // RFC 1929 username/password.
            byte[] user = config.user.getBytes(StandardCharsets.UTF_8);
            byte[] pass = config.pass.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream login = new ByteArrayOutputStream();
            login.write(1);
            login.write(user.length);
            login.write(user, 0, user.length);
            login.write(pass.length);
            login.write(pass, 0, pass.length);
            out.write(login.toByteArray());
            out.flush();
            in.readUnsignedByte();
            if (in.readUnsignedByte() != 0) {
                throw new ProxyException(ProxyError.AUTH);
            }
        } else if (method != 0) {
            throw new ProxyException(ProxyError.PROTOCOL);
        }
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        request.write(new byte[] {5, 1, 0}, 0, 3);
        if (host.indexOf(':') >= 0 || IPV4.matcher(host).matches()) {
            // Literals stay literals: 1 IPv4, 4 IPv6. Parsing a literal does no lookup.
            byte[] address = InetAddress.getByName(host).getAddress();
            request.write(address.length == 4 ? 1 : 4);
            request.write(address, 0, address.length);
        } else {
            byte[] name = host.getBytes(StandardCharsets.UTF_8);
            request.write(3);
            request.write(name.length);
            request.write(name, 0, name.length);
        }
        request.write(port >> 8);
        request.write(port);
        out.write(request.toByteArray());
        out.flush();
        if (in.readUnsignedByte() != 5) {
            throw new ProxyException(ProxyError.PROTOCOL);
        }
        int reply = in.readUnsignedByte();
        if (reply != 0) {
            throw new ProxyException(reply == 2 ? ProxyError.REFUSED : reply <= 6 ? ProxyError.UPSTREAM : ProxyError.PROTOCOL);
        }
        in.readUnsignedByte();
        int type = in.readUnsignedByte();
        int skip = type == 1 ? 4 : type == 4 ? 16 : type == 3 ? in.readUnsignedByte() : -1;
        if (skip < 0) {
            throw new ProxyException(ProxyError.PROTOCOL);
        }
        // The bound address and port are not needed.
        in.readFully(new byte[skip + 2]);
    }

    static void closeQuietly(Socket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }
}
