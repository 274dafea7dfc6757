// Stands for Compose's ComposableLambdaImpl under a readable name.
package composition;

public class KeyedComposable extends J.c_2 {
    public KeyedComposable(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
