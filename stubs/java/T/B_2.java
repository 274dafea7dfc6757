// Stands for Compose's RectangleShapeKt: a_2 is RectangleShape.
package T;

public final class B_2 {
    public static final Shape a_2 = new Shape(0, false);
}
