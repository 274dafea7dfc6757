/*
 * Tests that BootReceiver starts the VPN service only for a boot or package-replaced broadcast,
 * and only when the saved wanted flag is true, a proxy has been saved and VPN consent is already
 * granted. setUp starts a local upstream proxy and an IP echo server on free ports and points the
 * app at the echo server through a system property. It grants consent by making VpnService.prepare
 * return null.
 */
package com.lanlenix.optiproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import app.host.IpEchoServer;
import app.host.Phone;
import app.host.ShadowVpnServiceBuilder;
import app.host.UpstreamProxyServer;
import app.proxy2.ProxyState;
import com.lanlenix.optispace.net.ProxyVpnService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private static final String BOOT = Intent.ACTION_BOOT_COMPLETED;
    private UpstreamProxyServer upstream;
    private IpEchoServer echo;
    private Phone phone;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the preferences file that the receiver reads wanted from. commit makes each write
     * visible before the receiver runs.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("optiproxy_net", 0);

    @Before
    public void wantedWithConsent() throws Exception {
        ShadowVpnServiceBuilder.reset();
        upstream = new UpstreamProxyServer(0, "user", "pass");
        echo = new IpEchoServer(0, "España", "ES");
        System.setProperty("optiproxy.ipecho", "127.0.0.1:" + echo.getPort());
        phone = new Phone(MainActivity.class);
        prefs.edit().putBoolean("wanted", true).commit();
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void close() {
        phone.close();
        upstream.close();
        echo.close();
    }

    private void saveProxy() {
        phone.tap("Poner mi proxy");
        phone.type("Proxy", "127.0.0.1:" + upstream.getPort() + ":user:pass");
        phone.tap("Probar y guardar");
    }

    private boolean starts(String action) {
        new BootReceiver().onReceive(app, new Intent(action));
        // getNextStartedService removes the start it returns, so each call sees only the start
        // that this broadcast caused.
        return shadowOf(app).getNextStartedService() != null;
    }

    @Test
    public void startsOnBootOrUpdateOnlyWhenWantedWithProxyAndConsent() {
        // No proxy has been saved yet, so a boot starts nothing.
        assertFalse(starts(BOOT));
        saveProxy();
        assertFalse(starts("android.intent.action.TIME_SET"));
        prefs.edit().putBoolean("wanted", false).commit();
        assertFalse(starts(BOOT));
        prefs.edit().putBoolean("wanted", true).commit();
        // A non-null prepare intent means consent is still needed, and the receiver then starts
        // nothing.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.CONSENT"));
        assertFalse(starts(BOOT));
        ShadowVpnService.setPrepareResult(null);
        assertTrue(starts("android.intent.action.MY_PACKAGE_REPLACED"));
        // Sending the broadcast through Phone runs the whole path until the service reaches ON,
        // not just the start request.
        phone.broadcast(BOOT);
        assertEquals(ProxyState.ON, ProxyVpnService.state);
    }
}
