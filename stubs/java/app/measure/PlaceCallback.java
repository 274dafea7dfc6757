// Stands for the merged placement lambda of Compose's SimpleStack with one child: the placeable at (0, 0).
package app.measure;

import app.layout.LayoutNode;
import app.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaceCallback extends Lambda implements Function1 {
    public final Placeable placeable;
    public final int kind;

    public PlaceCallback(Placeable placeable, int kind) {
        super(1);
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((LayoutNode) scope).placeRelative(placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
