// Stands for Compose's MeasureResult under a second name.
package app.layout;

public interface MeasuredResult extends MeasureResult {
}
