package app.ui.compose;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a list index to the mapper's result for the item at that index.
 */
public final class ListItemLookup extends i1.h_2 implements h1.c_2 {
    public final int kind;
    public final h1.c_2 mapper;
    public final List items;

    /**
     * The list is stored by reference, not copied. Later changes to arrayList show up in lookups.
     */
    public ListItemLookup(PackageKeyMapper packageKeyMapper, ArrayList arrayList, int i) {
        super(1);
        this.kind = i;
        this.mapper = packageKeyMapper;
        this.items = arrayList;
    }

    @Override // h1.c_2
    public final Object n(Object obj) {
        List list = this.items;
        h1.c_2 itemMapper = this.mapper;
        int i = this.kind;
        // Every kind and inner branch does the same thing: read the item at the index and pass it
        // to the mapper.
        switch (i) {
            case 0:
                // obj must be a Number. An index outside the list makes List.get throw
                // IndexOutOfBoundsException.
                int intValue = ((Number) obj).intValue();
                switch (i) {
                    case 0:
                        return itemMapper.n(list.get(intValue));
                    default:
                        return itemMapper.n(list.get(intValue));
                }
            default:
                int intValue2 = ((Number) obj).intValue();
                switch (i) {
                    case 0:
                        return itemMapper.n(list.get(intValue2));
                    default:
                        return itemMapper.n(list.get(intValue2));
                }
        }
    }
}
