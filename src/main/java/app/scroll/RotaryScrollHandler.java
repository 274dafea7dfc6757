/*
 * Marker interface over NodeBehavior that declares no members of its own.
 */
package app.scroll;

import app.layoutnode.NodeBehavior;

public interface RotaryScrollHandler extends NodeBehavior {
}
