// Stands for Compose's Measurable.
package app.layout;

public interface Measurable {
    Placeable measure(long constraints);
}
