// Stands for Compose's layout node as the placement scope of its children (Placeable.PlacementScope).
package app.layout;

import app.unit.LayoutDirection;

public class LayoutNode {
    public final LayoutDirection layoutDirection;
    /** The parent's width, which placeRelative mirrors against in right-to-left layouts. */
    public final int width;
    public LayoutNode lookaheadRoot;

    public LayoutNode(LayoutDirection layoutDirection, int width) {
        this.layoutDirection = layoutDirection;
        this.width = width;
    }

    public void place(Placeable placeable, int x, int y) {
        placeable.placeAt(x, y);
    }

    public void placeRelative(Placeable placeable, int x, int y) {
        place(placeable, layoutDirection == LayoutDirection.Rtl ? width - placeable.width - x : x, y);
    }
}
