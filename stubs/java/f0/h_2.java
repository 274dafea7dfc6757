// Stands for the class of Compose's ComposeUiNode.Constructor: makes a node.
package f0;

public final class h_2 implements h1.a {
    public Object e() {
        return new B.UiNode("box");
    }
}
