/*
 * Applies an enabled flag to a target chosen by kind. Kind 0 sets a DelegatingState's enabled
 * field and fires its change callback; kind 1 passes the negated flag to a one-argument function;
 * any other kind moves focus on a FocusView. invoke runs the action and returns Unit whatever the
 * kind.
 */
package app.tasks;

import android.view.View;

import app.activity.BackCallback;

import app.ui.FocusView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleTask extends Lambda implements Function0 {

    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ToggleTask(int kind, Object target, boolean enabled) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Always kind 2, which lands in the focus branch.
     */
    public ToggleTask(FocusView view, boolean enabled) {
        super(0);
        this.kind = 2;
        this.enabled = enabled;
        this.target = view;
    }

    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                // The target must be a DelegatingState, even though it is held through its
                // BackCallback base.
                BackCallback state = (DelegatingState) target;
                state.enabled = enabled;
                Function0 callback = state.enabledChangedCallback;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                ((Function1) target).invoke(Boolean.valueOf(!enabled));
                return;
            default:
                View view = (FocusView) target;
                // Inverted: true clears focus and false requests it.
                if (enabled) {
                    view.clearFocus();
                    return;
                } else {
                    view.requestFocus();
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
