// Stands for the class of Compose's ComposeUiNode.Constructor: makes a node.
package f0;

import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
    public Object invoke() {
        return new B.UiNode("box");
    }
}
