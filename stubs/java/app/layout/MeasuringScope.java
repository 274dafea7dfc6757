// Stands for Compose's MeasureScope under a second name.
package app.layout;

public interface MeasuringScope extends MeasureScope {
}
