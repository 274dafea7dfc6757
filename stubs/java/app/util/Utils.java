// Stands for Kotlin's getLastIndex, until and checkRadix, and Compose's SimpleStack composable, under a readable name.
package app.util;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class Utils {
    private Utils() {
    }

    /** An int range with its bounds as fields. */
    public static final class Range {
        public final int first;
        public final int last;

        Range(kotlin.ranges.IntRange range) {
            this.first = range.getFirst();
            this.last = range.getLast();
        }
    }

    public static int lastIndex(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    public static Range until(int start, int end) {
        return new Range(kotlin.ranges.RangesKt.until(start, end));
    }

    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    /** SimpleStack: composes content inside a box node that carries the modifier. */
    public static void ProvideTheme(Object modifier, Object content, app.runtime.Composer composer, int changed, int defaults) {
        B.s_2 c = (B.s_2) composer;
        c.node(-1055887, "box", () -> ((Function2) content).invoke(c, 0)).modifier = modifier;
    }
}
