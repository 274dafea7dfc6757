// Stands for the result SubcomposeLayout's measure returns: placing it fixes the slot index and drops unused slots.
package app.layout;

import java.util.Map;

public final class TrackedResult implements MeasuredResult {
    public final MeasuredResult result;
    public final SlotLayoutState state;
    public final int index;
    public final MeasuredResult delegate;
    /** 1: main pass; 0: lookahead pass. */
    public final int kind;

    public TrackedResult(MeasuredResult result, SlotLayoutState state, int index, MeasuredResult delegate, int kind) {
        this.result = result;
        this.state = state;
        this.index = index;
        this.delegate = delegate;
        this.kind = kind;
    }

    public int getWidth() {
        return result.getWidth();
    }

    public int getHeight() {
        return result.getHeight();
    }

    public Map getAlignmentLines() {
        return result.getAlignmentLines();
    }

    public void placeChildren() {
        if (kind == 1) {
            state.currentIndex = index;
            delegate.placeChildren();
            // Compose disposes from currentIndex after placing, which keeps slots added during
            // placement; this stub uses the measure-time index.
            state.disposeFrom(index);
        } else {
            state.currentLookaheadIndex = index;
            delegate.placeChildren();
        }
    }
}
