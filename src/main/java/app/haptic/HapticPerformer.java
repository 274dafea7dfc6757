package app.haptic;

import android.view.View;

/**
 * Implementation of [HapticAction] backed by a [View].
 */
public final class HapticPerformer implements HapticAction {

    public final View view;

    public HapticPerformer(View view) {
        this.view = view;
    }

    @Override
    public final void performHaptic() {
        // The boolean result is ignored, so feedback that is not performed goes unreported.
        view.performHapticFeedback(9);
    }
}
