// Stand-in for the phone's VpnService.Builder under Robolectric: records the set-up and hands back a real descriptor as the TUN.
package app.host;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Robolectric's own Builder returns null from establish() and fails on addresses. Use with
 * {@code @Config(shadows = ShadowVpnServiceBuilder.class)}; the recordings are static, cleared by reset().
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    private static final List<String> ADDRESSES = new CopyOnWriteArrayList<>();
    private static final List<String> ROUTES = new CopyOnWriteArrayList<>();
    private static final List<String> DNS = new CopyOnWriteArrayList<>();
    private static final List<String> DISALLOWED = new CopyOnWriteArrayList<>();
    private static final List<String> ALLOWED = new CopyOnWriteArrayList<>();
    private static volatile int mtu;
    private static volatile String session;
    private static volatile int established;
    private static volatile boolean refuse;

    @RealObject
    private VpnService.Builder real;

    @Resetter
    public static void reset() {
        for (List<String> l : List.of(ADDRESSES, ROUTES, DNS, DISALLOWED, ALLOWED)) {
            l.clear();
        }
        mtu = 0;
        session = null;
        established = 0;
        refuse = false;
    }

    /** Makes establish() return null, as Android does when the VPN consent is missing. */
    public static void refuseEstablish(boolean value) {
        refuse = value;
    }

    public static List<String> addresses() {
        return new ArrayList<>(ADDRESSES);
    }

    public static List<String> routes() {
        return new ArrayList<>(ROUTES);
    }

    public static List<String> dnsServers() {
        return new ArrayList<>(DNS);
    }

    public static List<String> disallowed() {
        return new ArrayList<>(DISALLOWED);
    }

    public static List<String> allowed() {
        return new ArrayList<>(ALLOWED);
    }

    public static int mtu() {
        return mtu;
    }

    public static String session() {
        return session;
    }

    public static int establishedCount() {
        return established;
    }

    @Implementation
    protected VpnService.Builder setSession(String value) {
        session = value;
        return real;
    }

    @Implementation
    protected VpnService.Builder setMtu(int value) {
        if (value <= 0) {
            throw new IllegalArgumentException("Bad mtu");
        }
        mtu = value;
        return real;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefix) {
        ADDRESSES.add(cidr(address, prefix));
        return real;
    }

    @Implementation
    protected VpnService.Builder addAddress(InetAddress address, int prefix) {
        return addAddress(address.getHostAddress(), prefix);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefix) {
        ROUTES.add(cidr(address, prefix));
        return real;
    }

    @Implementation
    protected VpnService.Builder addRoute(InetAddress address, int prefix) {
        return addRoute(address.getHostAddress(), prefix);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        DNS.add(cidr(address, -1));
        return real;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(InetAddress address) {
        return addDnsServer(address.getHostAddress());
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String pkg) throws PackageManager.NameNotFoundException {
        if (!ALLOWED.isEmpty()) {
            throw new UnsupportedOperationException("addAllowedApplication already called");
        }
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(pkg, 0);
        DISALLOWED.add(pkg);
        return real;
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String pkg) throws PackageManager.NameNotFoundException {
        if (!DISALLOWED.isEmpty()) {
            throw new UnsupportedOperationException("addDisallowedApplication already called");
        }
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(pkg, 0);
        ALLOWED.add(pkg);
        return real;
    }

    /** A read-write descriptor on a scratch file plays the TUN; no packets pass. */
    @Implementation
    protected ParcelFileDescriptor establish() {
        if (refuse) {
            return null;
        }
        try {
            File tun = File.createTempFile("tun", ".dev");
            tun.deleteOnExit();
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
            established++;
            return fd;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks a numeric address (no name lookups) and gives "addr/prefix", or "addr" when prefix is -1. */
    private static String cidr(String address, int prefix) {
        boolean v6 = address != null && address.contains(":");
        if (address == null || !address.matches(v6 ? "[0-9A-Fa-f:.]+" : "\\d{1,3}(\\.\\d{1,3}){3}") || prefix < -1 || prefix > (v6 ? 128 : 32)) {
            throw new IllegalArgumentException("Bad address");
        }
        try {
            String a = InetAddress.getByName(address).getHostAddress();
            return prefix < 0 ? a : a + "/" + prefix;
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad address", e);
        }
    }
}
