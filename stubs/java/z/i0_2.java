// Stands for Material3's Surface: a box with a background colour around its content.
package z;

import B.s_2;
import kotlin.jvm.functions.Function2;

public final class i0_2 {
    public static void a(N.o_2 modifier, Object shape, long color, float elevation, Function2 content, B.m_2 composer,
            int changed, int defaults) {
        s_2 c = (s_2) composer;
        c.node("Surface", "box", () -> content.invoke(c, 0)).modifier =
                androidx.compose.foundation.a.b(modifier, color, shape != null ? shape : T.B_2.a_2);
    }
}
