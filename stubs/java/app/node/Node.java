// Stands for Compose's Modifier.Node: a modifier element's node, attached while its layout node is.
package app.node;

public abstract class Node {
    public boolean isAttached;

    public void attach() {
        isAttached = true;
        onAttach();
    }

    public void detach() {
        onDetach();
        isAttached = false;
    }

    protected void onAttach() {
    }

    protected void onDetach() {
    }
}
