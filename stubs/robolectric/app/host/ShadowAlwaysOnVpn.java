// Stand-in for the phone's "Always-on VPN" and "Block connections without VPN" settings under Robolectric.
package app.host;

import android.net.VpnService;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

@Implements(VpnService.class)
public class ShadowAlwaysOnVpn extends ShadowVpnService {
    /** Both settings on; a new Phone starts with them off. */
    public static volatile boolean lockdown;

    @Implementation
    protected boolean isAlwaysOn() {
        return lockdown;
    }

    @Implementation
    protected boolean isLockdownEnabled() {
        return lockdown;
    }
}
