// Part of the Compose stand-in: the measure policy of a column, row or box; its kind names the node's layout.
package q;

import java.util.List;

public final class LinePolicy implements app.layout.H_2 {
    public static final LinePolicy COLUMN = new LinePolicy("column", false);
    public static final LinePolicy ROW = new LinePolicy("row", false);
    public static final LinePolicy CENTER_BOX = new LinePolicy("box", true);
    public static final LinePolicy BOX = new LinePolicy("box", false);

    public final String kind;
    public final boolean center;

    private LinePolicy(String kind, boolean center) {
        this.kind = kind;
        this.center = center;
    }

    /** The stand-in lays its nodes out with Android views, so Compose measuring is never asked for. */
    public app.layout.MeasureResult measure(app.layout.MeasureScope scope, List measurables, long constraints) {
        throw new UnsupportedOperationException("laid out by Android views");
    }
}
