/*
 * Serves two callbacks picked by kind. Kind 14 saves the limit through captured as a MainActivity.
 * Any other kind treats captured as the dismiss Function0 and state as the busy flag, so a dismiss
 * request while busy does nothing.
 */
package app.ui.compose;

import B.j0_2;
import com.lanlenix.optiproxy.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Kind 14: "Guardar" stores the GB limit typed in the usage card as bytes; kind 15: the proxy dialog's dismiss request. */
public final class SaveLimitOrDismiss extends Lambda implements Function0 {
    public final Object captured;
    public final int kind;
    public final j0_2 state;

    public SaveLimitOrDismiss(Object captured, int kind, j0_2 state) {
        super(0);
        this.captured = captured;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        if (kind == 14) {
            // 1073741824 is 2^30, so " 5 " saves 5368709120 bytes, "-2" becomes 0 through max, and
            // "1.5" fails parsing and saves 0.
            long bytes;
            try {
                // Whole GB; blank, invalid, negative or overflowing input means no limit (0).
                bytes = Math.max(0L, Math.multiplyExact(Long.parseLong(((String) state.getValue()).trim()), 1073741824L));
            } catch (RuntimeException e) {
                bytes = 0L;
            }
            // A new limit may alert again.
            ((MainActivity) captured).store.prefs.edit().putLong("limit", bytes).putInt("alert", 0).apply();
        } else if (!(Boolean) state.getValue()) {
            // The dialog stays open while a test and save runs.
            ((Function0) captured).invoke();
        }
        return Unit.INSTANCE;
    }
}
