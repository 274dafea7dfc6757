// Stands for Compose's MeasurePolicy under its minified name (the column, row and box policies).
package app.layout;

public interface H_2 extends MeasurePolicy {
}
