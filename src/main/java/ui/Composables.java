package ui;

import app.ui.compose.ComposableLambdaCache;
import composition.KeyedComposable;

/** The app's cached composable lambdas under the names MainActivity uses. */
public abstract class Composables extends ComposableLambdaCache {
    public static final KeyedComposable backIcon = backEntry;
    public static final KeyedComposable searchLabel = searchEntry;
    public static final KeyedComposable proxyDialogTitle = proxyTitleEntry;
    public static final KeyedComposable sheetTitle = noInternetEntry;
    public static final KeyedComposable sheetText = vpnLockWarningEntry;
}
