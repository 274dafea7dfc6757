/*
 * Writes and walks keyed sections in an Android Parcel. Each section starts with an 8-byte header
 * of two ints: a length and a key. writeKeyHeader writes a header with a zero length, then fills
 * in the previous header's length once the next section starts, using header offsets kept per key.
 * seekToKey reads those headers forward from position until it finds the wanted key, passes it, or
 * reaches endPosition. createChild opens a nested writer over the same Parcel and caches, starting
 * at the current data position.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.CacheMap;

public final class ParcelSectionWriter extends BaseParcelWriter {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int position;
    public final String prefix;
    public final SparseIntArray offsets;
    public int lastWrittenKey;
    public int currentKey;

    public ParcelSectionWriter(Parcel parcel) {
        // Covers the parcel from its current data position up to its data size, with an empty
        // prefix and three fresh caches.
        this(parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new CacheMap(),
                new CacheMap(),
                new CacheMap());
    }

    public ParcelSectionWriter(Parcel parcel,
                               int startPosition,
                               int endPosition,
                               String prefix,
                               CacheMap readCache,
                               CacheMap writeCache,
                               CacheMap typeCache) {
        super(readCache, writeCache, typeCache);
        this.offsets = new SparseIntArray();
        // -1 means no key has been written or read yet; writeKeyHeader fills in no length while
        // lastWrittenKey is negative.
        this.lastWrittenKey = -1;
        this.currentKey = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    @Override
    public final ParcelSectionWriter createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = position;
        // If position has not moved from startPosition, nothing has been read, so the child may
        // run to this writer's endPosition instead of ending where it starts.
        if (i == startPosition) {
            i = endPosition;
        }
        // The child shares all three caches and adds two more spaces to prefix.
        return new ParcelSectionWriter(parcel, dataPosition, i, prefix + "  ", readCache, writeCache, typeCache);
    }

    @Override
    public final boolean seekToKey(int key) {
        // Walk the (length, key) headers until the key is found or passed.
        while (true) {
            int i = position;
            if (i >= endPosition) {
                return currentKey == key;
            }
            if (currentKey == key) {
                return true;
            }
            String keyHex = String.valueOf(currentKey);
            String targetHex = String.valueOf(key);
            // Keys are compared as decimal text, and the walk stops once the current key's text
            // sorts after the target's; on the first pass currentKey is -1, and "-1" sorts before
            // any digit, so reading goes on.
            if (keyHex.compareTo(targetHex) > 0) {
                return false;
            }

            Parcel parcel = this.parcel;
            parcel.setDataPosition(position);
            int length = parcel.readInt();
            currentKey = parcel.readInt();
            // The length covers its own 8 header bytes. A header at 100 followed by the next one
            // at 140 gives length 40, which lands position on that next header. The last section's
            // length is never patched (0), so it runs to the end.
            position = length == 0 ? endPosition : position + length;
        }
    }

    @Override
    public final void writeKeyHeader(int key) {
        SparseIntArray offsets = this.offsets;
        Parcel parcel = this.parcel;

        // Patch the length of the previous section before starting a new one.
        int i = lastWrittenKey;
        if (i >= 0) {
            int offset = offsets.get(i);
            int currentPos = parcel.dataPosition();
            parcel.setDataPosition(offset);
            // The length runs from the previous header's start to here, so it counts that header's
            // own 8 bytes.
            parcel.writeInt(currentPos - offset);
            parcel.setDataPosition(currentPos);
        }

        lastWrittenKey = key;

        offsets.put(key, parcel.dataPosition());
        // Zero stays until the next writeKeyHeader fills in the length; seekToKey reads a zero
        // length as running to endPosition.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
