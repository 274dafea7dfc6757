// Part of the Compose stand-in: one node of the tree a composition emits, rendered later as a view.
package B;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UiNode {
    /** Layout kind (column, row, box) or widget kind (text, button, field, ...). */
    public String kind;
    /** The modifier the node's materializer attached. */
    public Object modifier;
    /** The widget's own values (text, colour, onClick, ...). */
    public final Map<String, Object> props = new HashMap<>();
    public final List<UiNode> children = new ArrayList<>();

    public UiNode(String kind) {
        this.kind = kind;
    }
}
