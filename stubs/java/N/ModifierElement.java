// Part of the Compose stand-in: one element of an immutable modifier chain (padding, size, background, ...).
package N;

import java.util.ArrayList;
import java.util.List;

public class ModifierElement implements o_2 {
    /** The chain this element was appended to (null or the empty modifier for the first). */
    public final o_2 outer;
    /** fillWidth, fillSize, height, size, weight, padding (l, t, r, b), background (colour, shape), clip, click, scroll, composed. */
    public final String kind;
    public final Object[] values;

    public ModifierElement(o_2 outer, String kind, Object... values) {
        this.outer = outer;
        this.kind = kind;
        this.values = values;
    }

    public float dp(int i) {
        return ((Number) values[i]).floatValue();
    }

    /** The elements of a chain in order; composed elements are run with the composer. */
    public static List<ModifierElement> flatten(Object modifier, Object composer) {
        List<ModifierElement> out = new ArrayList<>();
        add(out, modifier, composer);
        return out;
    }

    private static void add(List<ModifierElement> out, Object modifier, Object composer) {
        if (modifier instanceof List) {
            out.addAll((List<ModifierElement>) modifier);
        } else if (modifier instanceof ModifierElement) {
            ModifierElement e = (ModifierElement) modifier;
            add(out, e.outer, composer);
            if (e.kind.equals("composed")) {
                add(out, ((kotlin.jvm.functions.Function3) e.values[0]).invoke(l_2.b, composer, 0), composer);
            } else {
                out.add(e);
            }
        }
    }
}
