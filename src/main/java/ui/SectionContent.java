package ui;

import com.lanlenix.optiproxy.MainActivity;

/** The app's section cards under the name MainActivity uses. */
public final class SectionContent extends app.ui.compose.ProxyStatusCard {
    public SectionContent(MainActivity activity, int kind) {
        super(activity, kind);
    }
}
