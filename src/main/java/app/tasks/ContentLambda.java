package app.tasks;

import app.runtime.Composer;

import kotlin.Unit;

public final class ContentLambda extends app.lambda.LambdaBase implements app.function.Func2 {

    public final boolean flag;
    public final app.function.Func0 content;
    public final int flags;
    public final int modifierFlags;

    public ContentLambda(boolean flag, app.function.Func0 content, int flags, int modifierFlags) {
        super(2);
        this.flag = flag;
        this.content = content;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is always set in the flags passed on, whatever was stored.
        int changedFlags = this.flags | 1;
        app.lambda.BackHandling.backHandler(this.flag, this.content, composer, changedFlags, this.modifierFlags);
        return Unit.INSTANCE;
    }
}
