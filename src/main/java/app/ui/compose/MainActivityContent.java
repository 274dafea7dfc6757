/*
 * Adapts MainActivity.MainScreen to a two-argument composable lambda. It holds the activity and
 * its changed flags so the screen can be invoked again with the same inputs.
 */
package app.ui.compose;

import com.lanlenix.optiproxy.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.UiComposer;

/**
 * Composable content body that renders the main screen of [activity].
 */
public final class MainActivityContent extends Lambda implements Function2 {
    public final int variant;
    public final MainActivity activity;
    public final int changedFlags;

    public MainActivityContent(MainActivity activity, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlags) {
        this.runContent((UiComposer) composer, ((Number) intFlags).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Both variants make the same call. The forwarded argument is not read; instead, changedFlags
     * with its lowest bit set is passed through ChangedFlags.update.
     */
    public final void runContent(UiComposer composer, int forwarded) {
        switch (variant) {
            case 0:
                MainActivity.MainScreen(activity,
                        composer,
                        ChangedFlags.update(changedFlags | 1));
                break;
            case 1:
            default:
                MainActivity.MainScreen(activity,
                        composer,
                        ChangedFlags.update(changedFlags | 1));
                break;
        }
    }
}
