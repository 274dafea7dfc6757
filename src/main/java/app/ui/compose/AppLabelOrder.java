/*
 * Orders AppRow by label alone via CASE_INSENSITIVE_ORDER; labels that differ only in case compare
 * equal, leaving their order to the sort.
 */
package app.ui.compose;

import java.util.Comparator;

/** Sort order of the app picker: by label, ignoring case. */
public final class AppLabelOrder implements Comparator<AppRow> {
    public final int kind;

    public AppLabelOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppRow a, AppRow b) {
        return String.CASE_INSENSITIVE_ORDER.compare(a.label, b.label);
    }
}
