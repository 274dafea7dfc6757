// Stands for the class of Compose's ComposeUiNode.Set* lambdas: each sets one value on the node.
package f0;

import B.UiNode;
import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2 {
    private final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    public Object invoke(Object node, Object value) {
        UiNode n = (UiNode) node;
        // Kind 1 does nothing in this stub, while Compose stores the composition locals on the
        // node.
        if (kind == 0) {
            q.LinePolicy policy = (q.LinePolicy) value;
            n.kind = policy.kind;
            n.props.put("center", policy.center);
        } else if (kind == 2) {
            n.props.put("hash", value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
