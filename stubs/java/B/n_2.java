// Stands for R8's outlines of Compose's inlined Layout: the key-hash update and the materializer call.
package B;

public final class n_2 {
    public static void l(int hash, s_2 composer, int hash2, f0.g_2 block) {
        composer.g0(hash);
        composer.apply(hash2, block);
    }

    public static void m(int changed, J.c_2 materializer, N0_2 updater, s_2 composer, int key) {
        materializer.invoke(updater, composer, changed);
        composer.U(key);
    }
}
