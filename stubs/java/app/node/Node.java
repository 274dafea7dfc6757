// Stands for Compose's Modifier.Node: the base of a modifier element's node.
package app.node;

public abstract class Node {
}
