/*
 * A node acting as a rotary scroll handler that only stores two settable callbacks.
 */
package app.scroll;

import app.node.Node;
import kotlin.jvm.functions.Function1;

public final class ScrollableView extends Node implements RotaryScrollHandler {

    public Function1 onScrollStart;
    public Function1 onScrollEnd;
}
