// Stand-in for the phone's VpnService.Builder under Robolectric: records the set-up and hands back a real descriptor as the TUN.
package app.host;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Robolectric's own Builder fails on addresses and returns null from establish(). Every test has
 * it through robolectric.properties; recordings are static: call reset() in @Before.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    private static final List<String> ADDRESSES = new CopyOnWriteArrayList<>();
    private static final List<String> ROUTES = new CopyOnWriteArrayList<>();
    private static final List<String> DNS = new CopyOnWriteArrayList<>();
    private static final List<String> DISALLOWED = new CopyOnWriteArrayList<>();
    private static volatile int mtu;

    @RealObject
    private VpnService.Builder real;

    public static void reset() {
        List.of(ADDRESSES, ROUTES, DNS, DISALLOWED).forEach(List::clear);
        mtu = 0;
    }

    /** "address/prefix" strings, as added. */
    public static List<String> addresses() { return List.copyOf(ADDRESSES); }
    public static List<String> routes() { return List.copyOf(ROUTES); }
    public static List<String> dnsServers() { return List.copyOf(DNS); }
    public static List<String> disallowed() { return List.copyOf(DISALLOWED); }
    public static int mtu() { return mtu; }

    @Implementation
    protected VpnService.Builder setMtu(int value) {
        if (value <= 0) {
            throw new IllegalArgumentException("Bad mtu");
        }
        mtu = value;
        return real;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefix) { return add(ADDRESSES, address, prefix); }
    @Implementation
    protected VpnService.Builder addAddress(InetAddress address, int prefix) { return add(ADDRESSES, address.getHostAddress(), prefix); }
    @Implementation
    protected VpnService.Builder addRoute(String address, int prefix) { return add(ROUTES, address, prefix); }
    @Implementation
    protected VpnService.Builder addRoute(InetAddress address, int prefix) { return add(ROUTES, address.getHostAddress(), prefix); }
    @Implementation
    protected VpnService.Builder addDnsServer(String address) { return add(DNS, address, -1); }
    @Implementation
    protected VpnService.Builder addDnsServer(InetAddress address) { return add(DNS, address.getHostAddress(), -1); }

    /** Like Android, an app that is not installed gives NameNotFoundException. */
    @Implementation
    protected VpnService.Builder addDisallowedApplication(String pkg) throws PackageManager.NameNotFoundException {
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(pkg, 0);
        DISALLOWED.add(pkg);
        return real;
    }

    /** A read-write descriptor on a scratch file plays the TUN; no packets pass. */
    @Implementation
    protected ParcelFileDescriptor establish() {
        try {
            File tun = File.createTempFile("tun", ".dev");
            tun.deleteOnExit();
            return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks a numeric address (no name look-up) and records "addr/prefix", or "addr" when prefix is -1. */
    private VpnService.Builder add(List<String> list, String address, int prefix) {
        boolean v6 = address.contains(":");
        try {
            if (!address.matches(v6 ? "[0-9A-Fa-f:.]+" : "\\d{1,3}(\\.\\d{1,3}){3}") || prefix < -1 || prefix > (v6 ? 128 : 32)) {
                throw new IOException(address + "/" + prefix);
            }
            String a = InetAddress.getByName(address).getHostAddress();
            list.add(prefix < 0 ? a : a + "/" + prefix);
            return real;
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad address", e);
        }
    }
}
