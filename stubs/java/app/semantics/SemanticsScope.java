// Stands for Compose's SemanticsPropertyReceiver.
package app.semantics;

public interface SemanticsScope {
}
