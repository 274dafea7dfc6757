// Stands for Compose's RoundedCornerShapeKt: a is CircleShape, a(dp) is RoundedCornerShape(dp).
package u;

import T.Shape;

public final class f_2 {
    public static final Shape a = new Shape(0, true);

    public static Shape a(float dp) {
        return new Shape(dp, false);
    }
}
