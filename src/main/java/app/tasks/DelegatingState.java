/*
 * A back callback whose run invokes whatever Function0 the delegate state holds at that moment, so
 * changing the state's value changes the action without rebuilding the callback.
 */
package app.tasks;

import app.runtime.ValueState;
import app.runtime.MutableValueState;

import app.activity.BackCallback;

import kotlin.jvm.functions.Function0;

public final class DelegatingState extends BackCallback {

    public final ValueState delegate;

    public DelegatingState(boolean enabled, MutableValueState delegate) {
        super(enabled);
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        ((Function0) delegate.getValue()).invoke();
    }
}
