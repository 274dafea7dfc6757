// Stands for Compose's Modifier.Companion (the empty modifier) under a misleading name.
package app.proxy;

public final class AppIcons {
    public static final N.o_2 DEFAULT = N.l_2.b;

    private AppIcons() {
    }
}
