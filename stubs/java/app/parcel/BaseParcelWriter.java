// Stands for AndroidX's VersionedParcel: keyed fields over a sub-parcel, with its three reflection caches.
package app.parcel;

import collection.CacheMap;

public abstract class BaseParcelWriter {
    public final CacheMap readCache;
    public final CacheMap writeCache;
    public final CacheMap typeCache;

    public BaseParcelWriter(CacheMap readCache, CacheMap writeCache, CacheMap typeCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.typeCache = typeCache;
    }

    /** A writer for a nested section, sharing the caches. */
    public abstract BaseParcelWriter createChild();

    /** Moves to the field with the key; false when it is absent. */
    public abstract boolean seekToKey(int key);

    /** Starts the field with the key. */
    public abstract void writeKeyHeader(int key);
}
