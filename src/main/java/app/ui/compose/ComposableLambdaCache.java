/*
 * Holds one KeyedComposable per shared label lambda. Each one pairs a fixed integer key with an
 * AlertTextContent or TextButtonContent instance and a false flag. All fields are static finals,
 * so every wrapper, and the label instance it refers to, is created when this class is first
 * loaded and is then reused by reference.
 */
package app.ui.compose;

import composition.KeyedComposable;

/**
 * Composable lambda instances, created once at class-load time.
 */
public abstract class ComposableLambdaCache {

    /**
     * No two fields share a key, and each field always returns the same object, so repeated reads
     * give one identity.
     */
    public static final KeyedComposable openSettingsEntry = new KeyedComposable(-1263355363, TextButtonContent.openSettingsButton, false);
    public static final KeyedComposable checkIpEntry = new KeyedComposable(980686218, TextButtonContent.checkIpButton, false);
    public static final KeyedComposable deleteEntry = new KeyedComposable(8709569, TextButtonContent.deleteButton, false);
    /**
     * Wraps an alert label, not a button label, so its lambda takes two arguments and no
     * ButtonScope.
     */
    public static final KeyedComposable dataLimitEntry = new KeyedComposable(2035066499, AlertTextContent.dataLimitText, false);
    public static final KeyedComposable saveEntry = new KeyedComposable(-1490302490, TextButtonContent.saveButton, false);
    public static final KeyedComposable resetCounterEntry = new KeyedComposable(1793373250, TextButtonContent.resetCounterButton, false);
    public static final KeyedComposable chooseAppsEntry = new KeyedComposable(345366403, TextButtonContent.chooseAppsButton, false);
    public static final KeyedComposable vpnSettingsEntry = new KeyedComposable(-1102640444, TextButtonContent.vpnSettingsButton, false);
    /**
     * Wraps variant 11, which renders the same text as vpnSettingsEntry but under a different key.
     */
    public static final KeyedComposable vpnSettingsAltEntry = new KeyedComposable(183053080, TextButtonContent.vpnSettingsAltButton, false);

    public static final KeyedComposable disconnectAnywayEntry = new KeyedComposable(654409430, TextButtonContent.disconnectAnywayButton, false);
    /**
     * The alert-text entries here and below use the two-argument AlertTextContent, mixed in among
     * button entries.
     */
    public static final KeyedComposable noInternetEntry = new KeyedComposable(-2100931663, AlertTextContent.noInternetText, false);
    public static final KeyedComposable vpnLockWarningEntry = new KeyedComposable(-1865253488, AlertTextContent.vpnLockWarningText, false);

    public static final KeyedComposable testAndSaveEntry = new KeyedComposable(10457576, TextButtonContent.testAndSaveButton, false);
    public static final KeyedComposable cancelEntry = new KeyedComposable(-937594390, TextButtonContent.cancelButton, false);
    public static final KeyedComposable proxyTitleEntry = new KeyedComposable(-454586769, AlertTextContent.proxyTitleText, false);

    public static final KeyedComposable backEntry = new KeyedComposable(-1639533254, TextButtonContent.backButton, false);
    public static final KeyedComposable searchEntry = new KeyedComposable(-1909997709, AlertTextContent.searchLabelText, false);
}
