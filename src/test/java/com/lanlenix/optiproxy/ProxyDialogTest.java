/*
 * Tests for entering a proxy against a local upstream that accepts only user:pass. They cover
 * probing, saving only on success, reusing a saved password, checking the exit IP and deleting.
 * The table tests call ProxyInputParser directly with cleared preferences and turn each outcome
 * into one string, either the error message or the saved type, address and credentials. That way
 * each row reads as an input next to its expected result.
 */
package com.lanlenix.optiproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import B.r0_2;
import android.content.SharedPreferences;
import app.host.IpEchoServer;
import app.host.Phone;
import app.host.ShadowVpnServiceBuilder;
import app.host.UpstreamProxyServer;
import app.proxy.ProxyInputParser;
import app.proxy2.ProxyConfig;
import app.proxy2.ProxySettings;
import app.proxy2.ProxyType;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyDialogTest {
    static final String NO = "No reconozco ese proxy. Ejemplo: servidor:puerto:usuario:contraseña";
    static final String AUTH = "El proxy no acepta el usuario o la contraseña.";
    static final String REFUSED = "El proxy rechazó la conexión.";
    UpstreamProxyServer proxy;
    IpEchoServer echo;
    Phone phone;
    MainActivity activity;
    SharedPreferences prefs;
    String at;

    @Before
    public void start() throws Exception {
        ShadowVpnServiceBuilder.reset();
        proxy = new UpstreamProxyServer(0, "user", "pass");
        echo = new IpEchoServer(0, "España", "ES");
        System.setProperty("optiproxy.ipecho", "127.0.0.1:" + echo.getPort());
        phone = new Phone(MainActivity.class);
        activity = (MainActivity) phone.activity;
        prefs = activity.store.prefs;
        // Host and port of the local upstream; each test appends its own credentials.
        at = "127.0.0.1:" + proxy.getPort();
    }

    @After
    public void stop() {
        proxy.close();
        echo.close();
    }

    void enter(String button, String text) {
        phone.tap(button);
        phone.type("Proxy", text);
        phone.tap("Probar y guardar");
    }

    boolean dialogOpen() {
        return phone.screen().contains("--- dialog ---");
    }

    @Test
    public void goodProxyIsProbedSavedAndShown() {
        enter("Poner mi proxy", at + ":user:pass");
        assertFalse(dialogOpen());
        // The saved proxy is shown as its type label followed by its address.
        phone.find("HTTP " + at);
        ProxyConfig saved = new ProxySettings(activity).loadConfig();
        assertEquals("user:pass", saved.user + ":" + saved.pass);
    }

    @Test
    public void wrongPasswordKeepsDialogOpenAndStoresNothing() {
        enter("Poner mi proxy", at + ":user:bad");
        assertTrue(dialogOpen());
        phone.find(AUTH);
        // A failed probe leaves nothing under the proxy key.
        assertFalse(prefs.contains("proxy"));
    }

    @Test
    public void emptyPasswordReusesTheSavedOne() {
        enter("Poner mi proxy", at + ":user:pass");
        // This form has a user but no password, so the saved password pass is kept while the type
        // changes to SOCKS5.
        enter("Cambiar", "socks5://user@" + at);
        assertFalse(dialogOpen());
        ProxyConfig saved = new ProxySettings(activity).loadConfig();
        assertEquals(ProxyType.SOCKS5, saved.type);
        assertEquals("pass", saved.pass);
    }

    @Test
    public void checkIpStoresAndShowsTheExitAddress() {
        enter("Poner mi proxy", at + ":user:pass");
        // Removing the stored check result makes the card fall back to the unchecked line.
        prefs.edit().remove("check").commit();
        phone.settle();
        phone.find("IP de salida sin comprobar.");
        phone.tap("Comprobar IP");
        assertTrue(prefs.contains("check"));
        // The echo server reports España, so the line shows the loopback exit address together
        // with that name.
        phone.find("Saliendo por 127.0.0.1 · España");
    }

    @Test
    public void deleteForgetsTheProxy() {
        enter("Poner mi proxy", at + ":user:pass");
        phone.tap("Borrar");
        phone.find("Proxy borrado.");
        phone.find("Todavía no has puesto tu proxy.");
        assertFalse(prefs.contains("proxy") || prefs.contains("check"));
    }

    /** Parses text as the dialog does: the error shown, else the saved proxy. */
    String parse(String text) {
        // Clearing first means loadConfig can only return what this parse saved, never an earlier
        // proxy.
        prefs.edit().clear().commit();
        r0_2 busy = new r0_2(false);
        r0_2 error = new r0_2(null);
        boolean[] dismissed = {false};
        new ProxyInputParser(busy, new r0_2(text), error, activity, () -> {
            dismissed[0] = true;
            return Unit.INSTANCE;
        }).invoke();
        // Format errors are already set when invoke returns. Otherwise the probe finishes later,
        // so the phone is settled before reading, and the result may still be a probe error such
        // as AUTH.
        if (error.getValue() == null) {
            phone.settle();
        }
        // Busy has to be cleared both after a format error and after the probe ends.
        assertEquals(false, busy.getValue());
        // The dialog is dismissed exactly when no error was set.
        assertEquals(error.getValue() == null, dismissed[0]);
        ProxyConfig c = new ProxySettings(activity).loadConfig();
        return error.getValue() != null ? (String) error.getValue() : c.label() + " " + c.user + ":" + c.pass;
    }

    void check(String[][] cases) {
        for (String[] c : cases) {
            // Replaces AT in both the input and the expected text with the upstream's host and
            // port, and uses the input as the assertion message.
            assertEquals(c[0], c[1].replace("AT", at), parse(c[0].replace("AT", at)));
        }
    }

    @Test
    public void schemesSetTheTypeAndUnknownOnesAreRejected() {
        // All socks spellings, in any case, map to SOCKS5, and http or https maps to HTTP, where a
        // trailing slash is accepted. Any other scheme is a format error.
        check(new String[][] {
            {"socks5://user:pass@AT", "SOCKS5 AT user:pass"},
            {"SOCKS5H://user:pass@AT", "SOCKS5 AT user:pass"},
            {"socks://user:pass@AT", "SOCKS5 AT user:pass"},
            {"http://user:pass@AT/", "HTTP AT user:pass"},
            {"https://user:pass@AT", "HTTP AT user:pass"},
            {"ftp://user:pass@AT", NO}});
    }

    @Test
    public void formsWithAndWithoutCredentials() {
        // Without a scheme, host:port:user:pass and user:pass@host:port both mean HTTP. Bare AT
        // parses but fails authentication, and a trailing slash after the password becomes part of
        // it, so that also gives AUTH. AT:user and a mix of both forms are rejected.
        check(new String[][] {
            {"esto no es un proxy", NO},
            {"AT:user:pass", "HTTP AT user:pass"},
            {"AT:user:pass/", AUTH},
            {"user:pass@AT", "HTTP AT user:pass"},
            {"AT", AUTH},
            {"AT:user", NO},
            {"user:pass@AT:user:pass", NO}});
    }

    @Test
    public void bracketedIpv6Hosts() {
        // Bracketed IPv6 literals, IPv4-mapped ones included, parse and reach the connect step,
        // where port 1 is refused. Empty brackets and a missing colon before the port are
        // rejected.
        check(new String[][] {{"[::ffff:127.0.0.1]:1", REFUSED}, {"[0:0:0:0:0:ffff:7f00:1]:1", REFUSED}, {"[]:80", NO}, {"[::1]1080", NO}});
    }

    @Test
    public void portsOutsideOneTo65535AreRejected() {
        // The port must be 1 to 65535. 4294967297 is 2^32 + 1 and is rejected rather than wrapped
        // around to 1, while ports 1 and 65535 pass parsing and are then refused by the
        // connection.
        check(new String[][] {
            {"127.0.0.1:0", NO}, {"127.0.0.1:65536", NO}, {"127.0.0.1:-1", NO}, {"127.0.0.1:4294967297", NO},
            {"127.0.0.1:1", REFUSED}, {"127.0.0.1:65535", REFUSED}});
    }

    @Test
    public void credentialsArePercentDecodedOnlyWithAScheme() {
        // Percent escapes in credentials are decoded only after a scheme, so without one %75ser is
        // sent as is and fails authentication. A user with no password parses, but an empty user
        // is rejected.
        check(new String[][] {
            {"socks5://%75ser:p%61ss@AT", "SOCKS5 AT user:pass"},
            {"%75ser:pass@AT", AUTH},
            {"socks5://user@127.0.0.1:1", REFUSED},
            {"socks5://:pass@127.0.0.1:1", NO}});
    }
}
