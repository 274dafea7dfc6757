// Stands for the merged placement lambdas of Compose's stack layouts: every placeable at (0, 0).
package app.placement;

import app.layout.LayoutNode;
import app.layout.Placeable;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaceLambda extends Lambda implements Function1 {
    public final int kind;
    public final ArrayList placeables;

    public PlaceLambda(int kind, ArrayList placeables) {
        super(1);
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object invoke(Object scope) {
        // kind is never read here, so every merged lambda places its children alike.
        for (Object placeable : placeables) {
            ((LayoutNode) scope).placeRelative((Placeable) placeable, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
