// Stands for Compose's LayoutCoordinates: the parent's coordinates and bounds in the window.
package app.layout;

import android.graphics.Rect;

public interface ComposeHost {
    /** The parent's coordinates (getParentLayoutCoordinates). */
    ComposeHost getComposition();

    Rect boundsInWindow();
}
