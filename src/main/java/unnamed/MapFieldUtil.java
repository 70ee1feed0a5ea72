/*
 * Size and merge helpers for protobuf-lite map fields. They cast their untyped arguments to
 * MapFieldLite and MapEntryCodec.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MapFieldLite;

import java.util.Map;
import java.util.Set;

public final class MapFieldUtil {

    public static int computeMapFieldSize(int i, Object obj, Object obj2) {
        MapFieldLite mapFieldLite = (MapFieldLite) obj;
        MapEntryCodec entryCodec = (MapEntryCodec) obj2;
        int i2 = 0;
        if (mapFieldLite.isEmpty()) {
            return 0;
        }
        // Each entry costs a tag, a varint length and the entry body. For field number 1 and a
        // 10-byte entry, that is 1 + 1 + 10 = 12 bytes. An empty map returns 0 early.
        for (Map.Entry entry : (Set<Map.Entry>) mapFieldLite.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            entryCodec.getClass();
            int tagSize = CodedOutputStream.computeTagSize(i);
            int entrySize = MapEntryCodec.computeSerializedSize(entryCodec.metadata, key, value);
            i2 += CodedOutputStream.computeUInt32SizeNoTag(entrySize) + tagSize + entrySize;
        }
        return i2;
    }

    /**
     * This returns the first map with the second's entries added. Matching keys take the second
     * map's values, and an immutable first map is copied to a mutable one before any change. When
     * the second map is empty, the first is returned as it was, even if immutable.
     */
    public static MapFieldLite mergeMapFields(Object obj, Object obj2) {
        MapFieldLite mapFieldLite = (MapFieldLite) obj;
        MapFieldLite mapFieldLite2 = (MapFieldLite) obj2;
        if (!mapFieldLite2.isEmpty()) {
            if (!mapFieldLite.isMutable()) {
                mapFieldLite = mapFieldLite.mutableCopy();
            }
            // MapFieldLite.ensureMutable() is private: putAll below checks that the map is mutable.
            if (!mapFieldLite2.isEmpty()) {
                mapFieldLite.putAll(mapFieldLite2);
            }
        }
        return mapFieldLite;
    }
}
