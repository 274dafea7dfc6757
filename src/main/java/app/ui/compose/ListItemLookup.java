/*
 * Adapts an index callback onto a per-item function: the Number argument selects an element of
 * items and mapper converts it. With PackageKeyMapper.PACKAGE_KEY, index 2 yields the pkg of the
 * third AppRow.
 */
package app.ui.compose;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a list index to the mapper's result for the item at that index.
 */
public final class ListItemLookup extends Lambda implements Function1 {
    /**
     * kind is switched on twice, but every branch runs the same lookup, so its value never changes
     * the result.
     */
    public final int kind;
    public final Function1 mapper;
    public final List items;

    public ListItemLookup(PackageKeyMapper packageKeyMapper, ArrayList arrayList, int i) {
        super(1);
        this.kind = i;
        this.mapper = packageKeyMapper;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = this.items;
        Function1 itemMapper = this.mapper;
        int i = this.kind;
        switch (i) {
            case 0:
                // obj must be a Number; an index outside 0 to size minus 1 makes list.get throw.
                int intValue = ((Number) obj).intValue();
                switch (i) {
                    case 0:
                        return itemMapper.invoke(list.get(intValue));
                    default:
                        return itemMapper.invoke(list.get(intValue));
                }
            default:
                int intValue2 = ((Number) obj).intValue();
                switch (i) {
                    case 0:
                        return itemMapper.invoke(list.get(intValue2));
                    default:
                        return itemMapper.invoke(list.get(intValue2));
                }
        }
    }
}
