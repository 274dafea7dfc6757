// The start command: runs the app under Robolectric, does the user's steps, prints the screen and saves a PNG.
package app.host;

import android.net.NetworkCapabilities;
import com.lanlenix.optiproxy.MainActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * mvn -q test -Dtest=Launch -Dsteps='tap:Elegir apps;type:Buscar=map;back'
 * Steps, separated by ';': tap:TEXT, type:LABEL=VALUE, back, wait:MS, boot, socks:HOST:PORT,
 * dns:HOST (the Wi-Fi's strict private DNS), lockdown (always-on VPN that blocks other traffic).
 * Unless -Dupstream=none, a stand-in upstream proxy (127.0.0.1:18080, user "user", password
 * "pass") and IP-echo service (127.0.0.1:18081) run beside the app, which is pointed at the latter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class Launch {
    @Test
    public void run() throws Exception {
        Phone.installApp("com.example.maps", "Mapas");
        Phone.installApp("com.example.bank", "Banco");
        Phone.installApp("com.example.chat", "Chat");
        if (!"none".equals(System.getProperty("upstream"))) {
            new UpstreamProxyServer(18080, "user", "pass");
            new IpEchoServer(18081, "España", "ES");
        }
        System.setProperty("optiproxy.ipecho", System.getProperty("optiproxy.ipecho", "127.0.0.1:18081"));
        Phone phone = new Phone(MainActivity.class);
        print(phone, "start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("tap:")) {
                phone.tap(arg);
            } else if (step.startsWith("type:")) {
                phone.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.equals("back")) {
                phone.back();
            } else if (step.startsWith("wait:")) {
                phone.waitFor(Long.parseLong(arg));
            } else if (step.startsWith("socks:")) {
                System.out.println(phone.throughTunnel(arg.substring(0, arg.lastIndexOf(':')),
                        Integer.parseInt(arg.substring(arg.lastIndexOf(':') + 1))));
            } else if (step.startsWith("dns:")) {
                Phone.addNetwork(101, NetworkCapabilities.TRANSPORT_WIFI, arg);
                phone.settle();
            } else if (step.equals("lockdown")) {
                ShadowAlwaysOnVpn.lockdown = true;
            } else if (step.equals("boot")) {
                phone.broadcast("android.intent.action.BOOT_COMPLETED");
            } else {
                throw new IllegalArgumentException("Unknown step: " + step);
            }
            print(phone, step);
        }
        File png = new File("target/screen.png");
        phone.savePng(png);
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static void print(Phone phone, String step) {
        System.out.println("=== " + step + " ===");
        for (String line : phone.screen()) {
            System.out.println("  " + line);
        }
    }
}
