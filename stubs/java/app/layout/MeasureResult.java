// Stands for Compose's MeasureResult: a measured size and the placement of the children.
package app.layout;

import java.util.Map;

public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    void placeChildren();
}
