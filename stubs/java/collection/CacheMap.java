// Stands for AndroidX's SimpleArrayMap (the versioned-parcel reflection caches).
package collection;

import java.util.HashMap;

public class CacheMap<K, V> extends HashMap<K, V> {
}
