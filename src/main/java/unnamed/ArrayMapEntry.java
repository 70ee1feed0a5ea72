/*
 * Presents one slot of an ArrayMap as a live Map.Entry that reads and writes the map's interleaved
 * array directly instead of holding its own key and value. The key for slot i sits at array[2i]
 * and its value at array[2i+1]. A slot outside 0..size-1 reads as null for both key and value,
 * while setValue throws for it.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry<Object, Object> {
    public final int index;
    public final ArrayMap map;

    public ArrayMapEntry(ArrayMap arrayMap, int index) {
        this.map = arrayMap;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            return AlarmHelper.equal(getKey(), entry.getKey()) && AlarmHelper.equal(getValue(), entry.getValue());
        }
        return false;
    }

    @Override
    public final Object getKey() {
        ArrayMap arrayMap = this.map;
        int i = this.index;
        // Negative and past-size indices both yield null instead of throwing; the getClass() call
        // only forces a NullPointerException if map is null.
        if (i < 0) {
            arrayMap.getClass();
            return null;
        } else if (i < arrayMap.size) {
            // Keys occupy even positions, so index 3 reads array[6].
            return arrayMap.array[i << 1];
        } else {
            return null;
        }
    }

    @Override
    public final Object getValue() {
        int i = this.index;
        ArrayMap arrayMap = this.map;
        if (i < 0) {
            arrayMap.getClass();
            return null;
        } else if (i < arrayMap.size) {
            // The value follows its key, so index 3 reads array[7]; the i2 < 0 check returns null
            // if the shift overflows.
            int i2 = (i << 1) + 1;
            if (i2 < 0) {
                return null;
            }
            return arrayMap.array[i2];
        } else {
            return null;
        }
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // XOR of the key and value hashes with null counted as 0 is the Map.Entry hashCode
        // formula, so this entry hashes like any equal entry.
        return (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        int i = this.index;
        ArrayMap arrayMap = this.map;
        // Unlike the getters, an out-of-range index throws IndexOutOfBoundsException. The write
        // goes into the map's own array, so the map sees the new value immediately.
        if (i >= 0 && i < arrayMap.size) {
            int i2 = (i << 1) + 1;
            Object obj2 = i2 < 0 ? null : arrayMap.array[i2];
            arrayMap.array[(i << 1) + 1] = obj;
            return obj2;
        }
        throw new IndexOutOfBoundsException();
    }
}
