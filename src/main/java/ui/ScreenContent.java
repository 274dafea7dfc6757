package ui;

import com.lanlenix.optiproxy.MainActivity;

/** The app's screen lambdas under the name MainActivity uses. */
public final class ScreenContent extends app.ui.compose.ProxyScreenContent {
    public ScreenContent(MainActivity activity, int kind) {
        super(activity, kind);
    }
}
