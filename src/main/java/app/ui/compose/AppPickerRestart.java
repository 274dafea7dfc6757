/*
 * Recomposes the picker by calling activity.appPicker again with the captured onBack and the
 * composer passed in. The flags it passes come from the stored changed value with bit 0 set, run
 * through runtime.ChangedFlags.update.
 */
package app.ui.compose;

import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart lambda of appPicker: composes the picker again. */
public final class AppPickerRestart extends Lambda implements Function2 {
    public final int changed;
    public final int kind;
    public final MainActivity activity;
    public final Function0 onBack;

    public AppPickerRestart(int changed, int kind, MainActivity activity, Function0 onBack) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.activity = activity;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        activity.appPicker(onBack, (B.m_2) composer, runtime.ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
