package app.ui.compose;

import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;

/** Restart lambda of appPicker: composes the picker again. */
public final class AppPickerRestart extends i1.h_2 implements h1.e_2 {
    public final int changed;
    public final int kind;
    public final MainActivity activity;
    public final h1.a onBack;

    public AppPickerRestart(int changed, int kind, MainActivity activity, h1.a onBack) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.activity = activity;
        this.onBack = onBack;
    }

    @Override
    public Object j(Object composer, Object flags) {
        activity.appPicker(onBack, (B.m_2) composer, runtime.ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
