// Stands for Compose's merged statics: mutableStateOf F, mutableIntStateOf E, rememberComposableLambda t, Updater.set N, invalidApplier A, Modifier.composed u, MaterialTheme b.
package z;

import B.s_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class I_2 {
    public static B.r0_2 F(Object value, B.l1_2 policy) {
        // The policy is ignored here; Compose uses it to decide whether a write counts as a
        // change.
        return new B.r0_2(value);
    }

    public static B.o0_2 E(int value) {
        return new B.o0_2(value);
    }

    public static J.c_2 t(B.m_2 composer, int key, Object block) {
        return new J.c_2(key, block, true);
    }

    /** Sets value on the current node; each pass emits a fresh node, so it is always applied. */
    public static void N(s_2 composer, Object value, f0.g_2 block) {
        composer.K();
        composer.g0(value);
        composer.apply(value, block);
    }

    public static void A() {
        throw new IllegalStateException("Invalid applier");
    }

    public static N.o_2 u(N.o_2 modifier, Function3 factory) {
        return new N.ModifierElement(modifier, "composed", factory);
    }

    /** MaterialTheme: records the colour scheme for the renderer and runs its content. */
    public static void b(E_2 colorScheme, Object shapes, Object typography, Function2 content, B.m_2 composer, int changed, int defaults) {
        // Stored in a static field, so the scheme set last applies everywhere; MaterialTheme
        // scopes it to its content.
        E_2.theme = colorScheme;
        content.invoke(composer, 0);
    }
}
