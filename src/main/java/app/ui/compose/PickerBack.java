package app.ui.compose;

import kotlin.Unit;

/** The app picker's back action: runs onBack. */
public final class PickerBack extends i1.h_2 implements h1.a {
    public final h1.a onBack;
    public final int kind;

    public PickerBack(h1.a onBack, int kind) {
        super(0);
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public Object e() {
        onBack.e();
        return Unit.INSTANCE;
    }
}
