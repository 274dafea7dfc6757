/*
 * End-to-end Robolectric tests of ProxyVpnService against a local upstream proxy and an IP echo
 * server. Every test starts connected: setUp saves a working proxy, taps Conectar and settles
 * until the state is ON, with optiproxy.vigilante.ms set to 200, below the 600 ms waits used
 * later. The tests then check the tunnel config file and the VPN builder values, traffic counting,
 * the data limit alert, an upstream that stops, lockdown, and the three ways to turn off. Each way
 * to turn off must clear wanted so that a later boot keeps the VPN off.
 */
package com.lanlenix.optiproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import app.host.IpEchoServer;
import app.host.Phone;
import app.host.ShadowVpnServiceBuilder;
import app.host.UpstreamProxyServer;
import app.proxy2.ProxyState;
import com.lanlenix.optispace.net.ProxyVpnService;
import com.lanlenix.optispace.net.TunnelNative;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyVpnServiceTest {
    private UpstreamProxyServer upstream;
    private IpEchoServer echo;
    private Phone phone;
    private SharedPreferences prefs;

    @Before
    public void connect() throws Exception {
        ShadowVpnServiceBuilder.reset();
        upstream = new UpstreamProxyServer(0, "user", "pass");
        echo = new IpEchoServer(0, "España", "ES");
        System.setProperty("optiproxy.ipecho", "127.0.0.1:" + echo.getPort());
        System.setProperty("optiproxy.vigilante.ms", "200");
        phone = new Phone(MainActivity.class);
        prefs = phone.activity.getSharedPreferences("optiproxy_net", 0);
        saveProxy();
        phone.tap("Conectar");
        phone.settle();
        assertEquals(ProxyState.ON, ProxyVpnService.state);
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

    /**
     * The service writes this file only while it is connected, so its absence after a disconnect
     * is checked.
     */
    private File yml() {
        return new File(phone.activity.getFilesDir(), "tunnel.yml");
    }

    private boolean shows(String regex) {
        return phone.screen().stream().anyMatch(line -> line.matches(regex));
    }

    @Test
    public void connectRelayCountAndDisconnect() throws Exception {
        String yml = new String(Files.readAllBytes(yml().toPath()));
        // The trailing newline stops a longer port, such as 12345 against 1234, from matching by
        // prefix.
        assertTrue(yml, yml.contains("port: " + phone.service().session.server.getLocalPort() + "\n"));
        assertTrue(TunnelNative.INSTANCE.getLoaded() && TunnelNative.INSTANCE.TProxyIsRunning());
        assertTrue(ShadowVpnServiceBuilder.addresses().contains("198.18.0.1/32") && ShadowVpnServiceBuilder.routes().contains("0.0.0.0/0")
                && ShadowVpnServiceBuilder.dnsServers().equals(List.of("198.18.0.2")) && ShadowVpnServiceBuilder.mtu() == 8500);
        phone.find("Conectado");
        // Android 14 refuses the foreground start of a service that declares no type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED, phone.activity.getPackageManager()
                .getServiceInfo(new ComponentName(phone.activity, ProxyVpnService.class), 0).getForegroundServiceType());
        // The counter starts at 0 B and shows a positive byte count after one request through the
        // tunnel.
        assertTrue(shows("0 B desde .*"));
        assertTrue(phone.throughTunnel("127.0.0.1", echo.getPort()).contains("España"));
        assertTrue(shows("[1-9]\\d* B desde .*"));
        // Tapping the connected status disconnects: the yml is removed, the tunnel stops and
        // wanted is cleared.
        phone.tap("Conectado");
        assertEquals(ProxyState.OFF, ProxyVpnService.state);
        assertFalse(yml().exists() || TunnelNative.INSTANCE.TProxyIsRunning());
        assertFalse(prefs.getBoolean("wanted", true));
    }

    @Test
    public void limitIsSavedAndWarnsOnce() throws Exception {
        phone.type("Aviso al llegar a (GB)", "2");
        phone.tap("Guardar");
        // 2 GB is stored in bytes: 2 × 1073741824 = 2147483648.
        assertEquals(2 * 1073741824L, prefs.getLong("limit", 0));
        // Lowering the limit to 100 bytes makes a single echo request cross it.
        prefs.edit().putLong("limit", 100).commit();
        NotificationManager manager = phone.service().getSystemService(NotificationManager.class);
        phone.throughTunnel("127.0.0.1", echo.getPort());
        phone.waitFor(600);
        assertNotNull(shadowOf(manager).getNotification(22));
        // After the first crossing alert is 1, and after the cancel a second crossing posts
        // nothing, so the warning fires only once.
        assertEquals(1, prefs.getInt("alert", 0));
        manager.cancel(22);
        phone.throughTunnel("127.0.0.1", echo.getPort());
        phone.waitFor(600);
        assertNull(shadowOf(manager).getNotification(22));
    }

    @Test
    public void stoppedUpstreamIsFlagged() {
        assertFalse(shows("⚠.*"));
        // Once the upstream is closed, the warning appears within the wait while the state stays
        // ON.
        upstream.close();
        phone.waitFor(600);
        phone.find("⚠ Tu proxy no responde");
        assertEquals(ProxyState.ON, ProxyVpnService.state);
    }

    @Test
    public void lockdownWarnsBeforeDisconnecting() {
        // With lockdown recorded, the first tap only opens a warning dialog, and the state stays
        // ON until the user confirms.
        prefs.edit().putBoolean("lockdown", true).commit();
        phone.tap("Conectado");
        assertEquals(ProxyState.ON, ProxyVpnService.state);
        String dialog = String.join("\n", phone.screen());
        // Cuts the screen dump at the dialog marker so the checks look only at the dialog's text.
        dialog = dialog.substring(dialog.indexOf("--- dialog ---"));
        assertTrue(dialog, dialog.contains("Te quedarás sin internet") && dialog.contains("Abrir ajustes de VPN"));
        phone.tap("Desconectar igualmente");
        assertEquals(ProxyState.OFF, ProxyVpnService.state);
        assertFalse(yml().exists());
    }

    @Test
    public void notificationStopTurnsOffAndBootKeepsItOff() throws Exception {
        Notification shown = shadowOf(phone.service()).getLastForegroundNotification();
        // Fires the first action of the foreground notification, which turns the service off.
        shown.actions[0].actionIntent.send();
        phone.settle();
        assertEquals(ProxyState.OFF, ProxyVpnService.state);
        assertFalse(prefs.getBoolean("wanted", true) || yml().exists());
        // A boot after the stop finds wanted false and leaves the service OFF.
        phone.broadcast("android.intent.action.BOOT_COMPLETED");
        assertEquals(ProxyState.OFF, ProxyVpnService.state);
    }

    @Test
    public void revokeTurnsOffAndBootKeepsItOff() {
        // A system revoke ends the connection the same way the notification action does.
        phone.service().onRevoke();
        assertEquals(ProxyState.OFF, ProxyVpnService.state);
        assertFalse(prefs.getBoolean("wanted", true) || yml().exists());
        phone.broadcast("android.intent.action.BOOT_COMPLETED");
        assertEquals(ProxyState.OFF, ProxyVpnService.state);
    }
}
