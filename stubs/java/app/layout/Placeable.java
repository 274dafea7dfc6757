// Stands for Compose's Placeable: a measured size and, once placed, its position in the parent.
package app.layout;

public abstract class Placeable {
    public int width;
    public int height;
    public int x;
    public int y;
    public boolean placed;

    protected Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }

    protected void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
        this.placed = true;
    }
}
