// Stands for Compose's Shape: a rectangle with rounded corners, or a circle.
package T;

public final class Shape {
    public final float cornerDp;
    public final boolean circle;

    public Shape(float cornerDp, boolean circle) {
        this.cornerDp = cornerDp;
        this.circle = circle;
    }
}
