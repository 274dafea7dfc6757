package app.scroll;

import app.node.Node;

public final class ScrollableView extends Node implements RotaryScrollHandler {

    /**
     * Neither callback is initialised, so both are null until assigned.
     */
    public app.function.Func1 onScrollStart;
    public app.function.Func1 onScrollEnd;
}
