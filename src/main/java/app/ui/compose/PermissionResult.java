/*
 * Takes the permission result as an Object and returns Unit without reading it. A grant and a
 * denial lead to the same state, and nothing is stored.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Result of the notification permission request: nothing to do either way. */
public final class PermissionResult extends Lambda implements Function1 {
    public final int kind;

    public PermissionResult(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        return Unit.INSTANCE;
    }
}
