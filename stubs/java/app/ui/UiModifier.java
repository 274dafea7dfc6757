// Stands for Compose's Modifier.Companion (the empty modifier).
package app.ui;

public final class UiModifier {
    public static final N.o_2 EMPTY = N.l_2.b;

    private UiModifier() {
    }
}
