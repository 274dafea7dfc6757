// Stands for Kotlin's CollectionsKt (sortedWith) under its minified name.
package Z0;

import java.util.Comparator;
import java.util.List;

public final class q_2 {
    private q_2() {
    }

    public static List m1(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
