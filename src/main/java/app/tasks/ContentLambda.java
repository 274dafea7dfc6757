/*
 * A lambda that forwards its stored flag, content function and modifier flags, plus the composer
 * it is invoked with, to BackHandling.backHandler.
 */
package app.tasks;

import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {

    public final boolean flag;
    public final Function0 content;
    public final int flags;
    public final int modifierFlags;

    public ContentLambda(boolean flag, Function0 content, int flags, int modifierFlags) {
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
        // The low bit is forced on, so stored flags of 6 become 7, while 7 stays 7.
        int changedFlags = this.flags | 1;
        app.lambda.BackHandling.backHandler(this.flag, this.content, composer, changedFlags, this.modifierFlags);
        return Unit.INSTANCE;
    }
}
