/*
 * Converts between JSON and atomic long types, or passes values through with null handling, using
 * a kind code fixed at construction. Kind 0 reads one number through the delegate and wraps its
 * long value in an AtomicLong. Kind 1 reads a JSON array of numbers into an AtomicLongArray. Any
 * other kind maps a JSON null to a Java null and hands everything else to the delegate. write
 * mirrors read for each kind, unwrapping the atomic values into plain longs before the delegate
 * writes them.
 */
package unnamed;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonToken;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicTypeAdapter extends TypeAdapter {
    /**
     * Selects the branch in both read and write: 0 means AtomicLong, 1 means AtomicLongArray, and
     * any other value means null-aware pass-through.
     */
    public final int kind;
    public final TypeAdapter delegate;

    public AtomicTypeAdapter(TypeAdapter typeAdapter, int i) {
        this.kind = i;
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonInput reader) {
        switch (this.kind) {
            case 0:
                return new AtomicLong(((Number) this.delegate.read(reader)).longValue());
            case 1:
                // The element count is unknown until endArray, so the values are buffered in a
                // list first. For example, [3,5] gives a list of two Longs, then an
                // AtomicLongArray of length 2.
                ArrayList arrayList = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    arrayList.add(Long.valueOf(((Number) this.delegate.read(reader)).longValue()));
                }
                reader.endArray();
                int size = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                int i = 0;
                while (i < size) {
                    atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
                    i++;
                }
                return atomicLongArray;
            default:
                // The null token has to be consumed here so the reader moves past it; otherwise
                // the next read would see it again.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                return this.delegate.read(reader);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object obj) {
        switch (this.kind) {
            case 0:
                // Writes the value current at this moment as a plain Long, so the output is a bare
                // number rather than an object.
                this.delegate.write(writer, Long.valueOf(((AtomicLong) obj).get()));
                return;
            case 1:
                AtomicLongArray atomicLongArray = (AtomicLongArray) obj;
                writer.beginArray();
                int length = atomicLongArray.length();
                for (int i = 0; i < length; i++) {
                    this.delegate.write(writer, Long.valueOf(atomicLongArray.get(i)));
                }
                writer.endArray();
                return;
            default:
                if (obj == null) {
                    writer.nullValue();
                    return;
                } else {
                    this.delegate.write(writer, obj);
                    return;
                }
        }
    }
}
