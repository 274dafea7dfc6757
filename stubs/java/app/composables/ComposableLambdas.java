// Stands for Compose's rememberComposableLambda under a readable name.
package app.composables;

public final class ComposableLambdas {
    public static J.c_2 composableLambda(app.runtime.Composer composer, int key, Object block) {
        // A new instance is made on every call, where Compose's rememberComposableLambda remembers
        // one and updates its block.
        return new J.c_2(key, block, true);
    }
}
