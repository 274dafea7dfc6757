package app.ui.compose;

import kotlin.Unit;

/** Result of the notification permission request: nothing to do either way. */
public final class PermissionResult extends i1.h_2 implements h1.c_2 {
    public final int kind;

    public PermissionResult(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object n(Object granted) {
        return Unit.INSTANCE;
    }
}
