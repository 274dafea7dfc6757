// Stands for Kotlin's CollectionsKt (collectionSizeOrDefault) under its minified name.
package Z0;

public final class m_2 {
    private m_2() {
    }

    public static int L0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
