/*
 * Content lambda invoked with the composer and its changed flags. Past the mask check it hands
 * onDismiss, the negation of busy and ComposableLambdaCache.cancelEntry to r1.y_2.j.
 */
package app.ui.compose;

import B.j0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The proxy dialog's "Cancelar" button: closes the dialog, disabled while busy. */
public final class CancelButton extends Lambda implements Function2 {
    public final Function0 onDismiss;
    public final int kind;
    public final j0_2 busy;

    public CancelButton(Function0 onDismiss, int kind, j0_2 busy) {
        super(2);
        this.onDismiss = onDismiss;
        this.kind = kind;
        this.busy = busy;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        B.s_2 composer = (B.s_2) obj;
        if ((((Number) changed).intValue() & 11) == 2 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        // busy is read on every invocation, so while it holds true the enabled argument is false
        // and Cancelar cannot close the dialog.
        r1.y_2.j(onDismiss, null, !(Boolean) busy.getValue(), null, null, null, null, null, null,
                ComposableLambdaCache.cancelEntry, composer, 805306368, 506);
        return Unit.INSTANCE;
    }
}
