/*
 * Robolectric tests for per-app VPN exclusions and for two system conditions that affect the VPN:
 * strict private DNS and always-on lockdown. startWithProxy saves a working proxy through the UI
 * against local servers. tearDown closes those servers only when a test created them, and setUp
 * resets the shadow VPN builder so apps excluded in earlier tests do not leak in.
 */
package com.lanlenix.optiproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkCapabilities;
import app.host.IpEchoServer;
import app.host.Phone;
import app.host.ShadowAlwaysOnVpn;
import app.host.ShadowVpnServiceBuilder;
import app.host.UpstreamProxyServer;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExclusionsTest {
    private UpstreamProxyServer proxy;
    private IpEchoServer echo;

    @Before
    public void setUp() {
        ShadowVpnServiceBuilder.reset();
    }

    @After
    public void tearDown() {
        if (proxy != null) {
            proxy.close();
            echo.close();
        }
    }

    private Phone startWithProxy() throws Exception {
        // Port 0 lets each server pick a free port. The echo address goes into the system property
        // the app reads for IP checks.
        proxy = new UpstreamProxyServer(0, "user", "pass");
        echo = new IpEchoServer(0, "España", "ES");
        System.setProperty("optiproxy.ipecho", "127.0.0.1:" + echo.getPort());
        Phone phone = new Phone(MainActivity.class);
        phone.tap("Poner mi proxy");
        phone.type("Proxy", "127.0.0.1:" + proxy.getPort() + ":user:pass");
        phone.tap("Probar y guardar");
        return phone;
    }

    @Test
    public void tickedAppsBypassTheVpnAtOnceWhenConnected() throws Exception {
        Phone.installApp("com.example.bank", "Banco");
        Phone.installApp("com.example.chat", "Chat");
        Phone phone = startWithProxy();
        phone.tap("Elegir apps");
        phone.tap("Banco");
        phone.tap("Chat");
        phone.tap("‹ Volver");
        phone.find("2 app(s) salen con tu conexión normal.");
        phone.tap("Conectar");
        // Connecting builds the VPN with both ticked apps excluded.
        assertTrue(ShadowVpnServiceBuilder.disallowed().containsAll(List.of("com.example.bank", "com.example.chat")));
        // Resets the builder so the next check sees only the rebuild caused by unticking.
        ShadowVpnServiceBuilder.reset();
        phone.tap("Elegir apps");
        phone.tap("Banco");
        // Unticking Banco while connected rebuilds the VPN at once. The app's own package comes
        // first, followed by the app that is still ticked.
        assertEquals(List.of(phone.activity.getPackageName(), "com.example.chat"), ShadowVpnServiceBuilder.disallowed());
    }

    @Test
    public void strictPrivateDnsWarnsAndOpensWirelessSettings() {
        // A VPN network and a Wi-Fi network carry different private DNS names, and the warning has
        // to name the Wi-Fi one, dns.example.
        Phone.addNetwork(100, NetworkCapabilities.TRANSPORT_VPN, "vpn.example");
        Phone.addNetwork(101, NetworkCapabilities.TRANSPORT_WIFI, "dns.example");
        Phone phone = new Phone(MainActivity.class);
        phone.find("Tu móvil usa el DNS privado «dns.example»");
        phone.tap("Abrir ajustes");
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(phone.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void lockdownShowsCheckLineAndOpensVpnSettings() throws Exception {
        Phone phone = startWithProxy();
        // With always-on lockdown reported, connecting shows the activated line and a button that
        // opens the VPN settings.
        ShadowAlwaysOnVpn.lockdown = true;
        phone.tap("Conectar");
        phone.find("✓ Activada: sin OptiProxy conectado");
        phone.tap("Abrir ajustes de VPN");
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(phone.activity).getNextStartedActivity().getAction());
    }
}
