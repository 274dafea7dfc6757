package f0;

import app.ui.compose.AppRow;
import java.util.Comparator;

/** Sort order of the app picker (kind 2): by label, ignoring case. */
public final class n_2 implements Comparator<AppRow> {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppRow a, AppRow b) {
        return String.CASE_INSENSITIVE_ORDER.compare(a.label, b.label);
    }
}
