/*
 * Decodes AMF0 values from a ByteReader, moving its position forward as bytes are consumed.
 * readValue switches on a type marker that the caller has already read. It recurses for the
 * members of objects and arrays, so nested values are read depth-first in stream order. readString
 * reads the length-prefixed names and strings.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Reads AMF0-encoded values: numbers, booleans, strings, objects, ECMA arrays, strict arrays and
 * dates.
 */
public final class Amf0Reader extends RendererBase {

    public long offset;
    public long[] values;
    public long[] timestamps;

    public Amf0Reader(Object renderer) {
        super(renderer);
    }

    /**
     * Type codes not handled here return null without reading anything. The containers below drop
     * null members, so such a value is left out instead of being stored.
     */
    public static Serializable readValue(int type, ByteReader byteReader) {
        boolean bool = true;
        Serializable serializable = null;
        switch (type) {
            default:
                return serializable;
            case 0:
                serializable = Double.longBitsToDouble(byteReader.readLong());
                return serializable;
            case 1:
                // Only the byte value 1 gives true; 0 and 2 both give false.
                if (byteReader.readUnsignedByte() != 1) {
                    bool = false;
                }
                serializable = Boolean.valueOf(bool);
                return serializable;
            case 2:
                serializable = readString(byteReader);
                return serializable;
            case 3: {
                HashMap<String, Object> hashMap = new HashMap<>();
                // Properties repeat as name, type byte and value until type byte 9 ends the
                // object; the name read just before that marker is dropped.
                while (true) {
                    String str = readString(byteReader);
                    int i = byteReader.readUnsignedByte();
                    if (i == 9) {
                        return hashMap;
                    }
                    Serializable value = readValue(i, byteReader);
                    if (value != null) {
                        hashMap.put(str, value);
                    }
                }
            }
            case 8:  // ECMA array.
                serializable = readEcmaArray(byteReader);
                return serializable;
            case 10: {  // Array.
                int j = byteReader.readInt();
                ArrayList<Object> list = new ArrayList<>(initialCapacity(j, byteReader));
                for (int i = 0; i < j; i++) {
                    Object value = readValue(byteReader.readUnsignedByte(), byteReader);
                    if (value == null) {
                        continue;
                    }
                    list.add(value);
                }
                return list;
            }
            case 11: {
                // A date is a double of milliseconds, truncated to long, followed by a 2-byte
                // field that is skipped.
                Date date = new Date((long) Double.longBitsToDouble(byteReader.readLong()));
                byteReader.skipBytes(2);
                return date;
            }
        }
    }

    public static HashMap readEcmaArray(ByteReader byteReader) {
        int count = byteReader.readInt();
        HashMap map = new HashMap(initialCapacity(count, byteReader));
        int i = 0;
        for (; ; ) {
            if (i >= count) {
                return map;
            }
            String string = readString(byteReader);
            int i2 = byteReader.readUnsignedByte();
            Object value = readValue(i2, byteReader);
            if (value != null) {
                map.put(string, value);
            }
            i++;
        }
    }

    /**
     * Clamps a count taken from the stream to the bytes left and to zero, so the capacity never
     * becomes huge or negative. For example, count 1000000 with 40 bytes left gives 40, and count
     * -5 gives 0.
     */
    private static int initialCapacity(int count, ByteReader byteReader) {
        int remaining = byteReader.data.length - byteReader.position;
        return Math.max(0, Math.min(count, remaining));
    }

    public static String readString(ByteReader byteReader) {
        // The unsigned 16-bit length limits strings to 65535 bytes, which are decoded with the
        // platform default charset.
        int i = byteReader.readUnsignedShort();
        int j = byteReader.position;
        byteReader.skipBytes(i);
        return new String(byteReader.data, j, i);
    }
}
