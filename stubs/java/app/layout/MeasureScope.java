// Stands for Compose's MeasureScope: direction, density and layout(), whose result places the children on demand.
package app.layout;

import app.unit.LayoutDirection;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface MeasureScope {
    /**
     * Direction defaults to Ltr and density and font scale to 1, where Compose's MeasureScope
     * takes them from the layout node.
     */
    default LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }

    default float getDensity() {
        return 1f;
    }

    default float getFontScale() {
        return 1f;
    }

    default boolean isLookingAhead() {
        return false;
    }

    /** A result of this size; placeChildren() runs block on a LayoutNode of this size and direction. */
    default MeasureResult layout(int width, int height, Map alignmentLines, Function1 block) {
        LayoutDirection direction = getLayoutDirection();
        return new MeasuredResult() {
            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public Map getAlignmentLines() {
                return alignmentLines;
            }

            public void placeChildren() {
                block.invoke(new LayoutNode(direction, width));
            }
        };
    }
}
