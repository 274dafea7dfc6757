package app.proxy2;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * One upstream proxy. Empty user or pass means none; the host of an IPv6 literal has no brackets.
 */
public final class ProxyConfig {
    private static final Pattern LABEL = Pattern.compile("[A-Za-z0-9_]([A-Za-z0-9_-]{0,61}[A-Za-z0-9_])?");
    private static final Pattern HEX = Pattern.compile("[0-9A-Fa-f]{1,4}");

    public final ProxyType type;
    public final String host;
    public final int port;
    public final String user;
    public final String pass;

    public ProxyConfig(ProxyType type, String host, int port, String user, String pass) {
        this.type = type;
        this.host = host;
        this.port = port;
        this.user = user;
        this.pass = pass;
    }

    /** Null when usable, otherwise the reason in Spanish. */
    public String validate() {
        if (host.trim().isEmpty()) {
            return "Falta el servidor.";
        }
        if (!validHost(host)) {
            return "El servidor no es válido.";
        }
        if (port < 1 || port > 65535) {
            return "El puerto debe estar entre 1 y 65535.";
        }
        if (type == ProxyType.SOCKS5) {
            // RFC 1929 carries each in one length byte, and the user cannot be empty.
            if (user.getBytes(StandardCharsets.UTF_8).length > 255 || pass.getBytes(StandardCharsets.UTF_8).length > 255) {
                return "Usuario o contraseña demasiado largos para SOCKS5.";
            }
            if (user.isEmpty() && !pass.isEmpty()) {
                return "Falta el usuario de la contraseña.";
            }
        } else if (user.indexOf(':') >= 0) {
            return "En HTTP el usuario no puede llevar «:».";
        }
        return null;
    }

    /** E.g. "SOCKS5 [::1]:1080"; never the password. */
    public String label() {
        return (type == ProxyType.SOCKS5 ? "SOCKS5 " : "HTTP ") + hostPort(host, port);
    }

    /** host:port with an IPv6 literal in brackets. */
    static String hostPort(String host, int port) {
        return (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + ":" + port;
    }

    static boolean validHost(String h) {
        if (h.indexOf(':') >= 0) {
            return validIpv6(h);
        }
        if (h.length() > 253) {
            return false;
        }
        String[] labels = (h.endsWith(".") ? h.substring(0, h.length() - 1) : h).split("\\.", -1);
        boolean numeric = true;
        for (String label : labels) {
            if (!LABEL.matcher(label).matches()) {
                return false;
            }
            numeric &= label.matches("\\d+");
        }
        // All-digit names must be a real IPv4 address.
        if (numeric) {
            if (labels.length != 4) {
                return false;
            }
            for (String label : labels) {
                if (label.length() > 3 || Integer.parseInt(label) > 255) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Parsed by hand: no resolver is touched, as validate runs on the main thread. */
    private static boolean validIpv6(String h) {
        int gap = h.indexOf("::");
        if (gap >= 0 && h.indexOf("::", gap + 1) >= 0) {
            return false;
        }
        int groups = 0;
        String[] parts = gap >= 0 ? new String[] {h.substring(0, gap), h.substring(gap + 2)} : new String[] {h};
        for (int p = 0; p < parts.length; p++) {
            if (parts[p].isEmpty()) {
                continue;
            }
            String[] fields = parts[p].split(":", -1);
            for (int i = 0; i < fields.length; i++) {
                String f = fields[i];
                boolean last = p == parts.length - 1 && i == fields.length - 1;
                if (last && f.indexOf('.') >= 0 && validHost(f) && f.matches("[\\d.]+")) {
                    groups += 2;
                } else if (HEX.matcher(f).matches()) {
                    groups++;
                } else {
                    return false;
                }
            }
        }
        return gap >= 0 ? groups < 8 : groups == 8;
    }
}
