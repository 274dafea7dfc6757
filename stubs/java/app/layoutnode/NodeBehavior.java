// Stands for Compose's DelegatableNode: a behaviour that is a modifier node.
package app.layoutnode;

public interface NodeBehavior {
}
