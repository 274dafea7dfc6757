package app.callback;

import app.runtime.MutableState;

import com.lanlenix.optiproxy.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4 reports the proxy dialog's outcome: a message is the dialog's error line, null means the
 * proxy was saved and closes the dialog. Either way the dialog stops being busy.
 */
public final class ResultCallback implements Function1<String, Unit> {
    public final Function0<?> onDismissed;
    public final MainActivity activity;
    public final MutableState busyState;
    public final MutableState resultState;
    public final int kind;

    public ResultCallback(Function0<?> onDismissed, MainActivity activity, MutableState busyState, MutableState resultState, int kind) {
        this.onDismissed = onDismissed;
        this.activity = activity;
        this.busyState = busyState;
        this.resultState = resultState;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String message) {
        busyState.setValue(Boolean.FALSE);
        resultState.setValue(message);
        if (message == null) {
            // A stale note on the main screen, e.g. "Proxy borrado.", no longer applies.
            activity.setErrorMessage(null);
            onDismissed.invoke();
        }
        return Unit.INSTANCE;
    }
}
