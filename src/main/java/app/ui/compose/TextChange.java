/*
 * Shared onValueChange handler: every kind does the same thing, writing the new text into state
 * untouched. Any trimming or parsing happens where the text is read, as in SaveLimitOrDismiss.
 */
package app.ui.compose;

import B.j0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** onValueChange of a text field (kind 1 data limit, 2 app search, 3 proxy input): keeps the typed text. */
public final class TextChange extends Lambda implements Function1 {
    public final j0_2 state;
    public final int kind;

    public TextChange(j0_2 state, int kind) {
        super(1);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
