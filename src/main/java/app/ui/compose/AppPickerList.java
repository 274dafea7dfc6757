/*
 * Builds the picker's lazy list each time it is invoked with the list scope. It filters apps
 * against the current query into shown, then emits shown.size() items, handing shown to both
 * ListItemLookup instances and to an AppRowItem together with activity and excluded. The query is
 * read on every invocation, so each change of its state yields a freshly filtered list.
 */
package app.ui.compose;

import B.j0_2;
import com.lanlenix.optiproxy.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The app picker's list: the apps whose label or package holds the search text, one row per package. */
public final class AppPickerList extends Lambda implements Function1 {
    public final List apps;
    public final j0_2 query;
    public final MainActivity activity;
    public final j0_2 excluded;
    public final int kind;

    public AppPickerList(List apps, j0_2 query, MainActivity activity, j0_2 excluded, int kind) {
        super(1);
        this.apps = apps;
        this.query = query;
        this.activity = activity;
        this.excluded = excluded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // Trimmed and lower-cased with Locale.ROOT, so a query of "  Maps " matches the label
        // "Google Maps"; a blank query matches every app because every string contains "".
        String q = ((String) query.getValue()).trim().toLowerCase(Locale.ROOT);
        ArrayList<AppRow> shown = new ArrayList<>();
        for (Object o : apps) {
            AppRow row = (AppRow) o;
            if (row.label.toLowerCase(Locale.ROOT).contains(q) || row.pkg.toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(row);
            }
        }
        ((r.LazyListScope) scope).items(shown.size(), new ListItemLookup(PackageKeyMapper.PACKAGE_KEY, shown, 0),
                new ListItemLookup(PackageKeyMapper.LABEL_KEY, shown, 1),
                new J.c_2(1092423641, new AppRowItem(shown, activity, excluded), true));
        return Unit.INSTANCE;
    }
}
