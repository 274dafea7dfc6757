package app.ui.compose;

import B.j0_2;
import kotlin.Unit;

/** onValueChange of a text field (kind 1 data limit, 2 app search, 3 proxy input): keeps the typed text. */
public final class TextChange extends i1.h_2 implements h1.c_2 {
    public final j0_2 state;
    public final int kind;

    public TextChange(j0_2 state, int kind) {
        super(1);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object n(Object text) {
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
