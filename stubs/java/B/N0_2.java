// Stands for Compose's SkippableUpdater (boxed): the composer of the node being set up.
package B;

public final class N0_2 {
    public final s_2 composer;

    public N0_2(s_2 composer) {
        this.composer = composer;
    }
}
