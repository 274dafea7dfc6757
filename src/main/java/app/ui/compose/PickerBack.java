/*
 * Forwards each invocation straight to the captured onBack and keeps no state, so two quick
 * invocations call onBack twice.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The app picker's back action: runs onBack. */
public final class PickerBack extends Lambda implements Function0 {
    public final Function0 onBack;
    public final int kind;

    public PickerBack(Function0 onBack, int kind) {
        super(0);
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onBack.invoke();
        return Unit.INSTANCE;
    }
}
