/*
 * Iterates over the bytes of either protobuf ByteString type, or over the elements of an array
 * held by IterableWrapper2. kind records which constructor ran and picks the branch in every
 * method. The byte modes count index up to size, and the array mode counts size up to the length
 * stored in index. Elements come back boxed, and remove always throws.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ProtoSequenceIterator implements Iterator {
    public final int kind;
    public final Iterable source;
    // for kind 2, index holds the array length and size the current position
    public int index;
    public int size;

    public ProtoSequenceIterator(ByteString immutableBytes) {
        this.kind = 1;
        source = immutableBytes;
        index = 0;
        // The length is read once at construction and fixes the end of the iteration.
        size = immutableBytes.size();
    }

    public ProtoSequenceIterator(androidx.datastore.preferences.protobuf.ByteString byteString) {
        this.kind = 0;
        this.source = byteString;
        this.index = 0;
        this.size = byteString.size();
    }

    public ProtoSequenceIterator(IterableWrapper2 arrayWrapper) {
        this.kind = 2;
        this.source = arrayWrapper;
        // Array.getLength accepts primitive and object arrays; a non-array source throws
        // IllegalArgumentException.
        this.index = Array.getLength(arrayWrapper.source);
        this.size = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return this.index < this.size;
            case 1:
                return this.index < this.size;
            default:
                return this.size < this.index;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                int i = this.index;
                if (i >= this.size) {
                    throw new NoSuchElementException();
                }
                this.index = i + 1;
                // The byte is boxed to Byte through the Object return type.
                return ((androidx.datastore.preferences.protobuf.ByteString) this.source).byteAt(i);
            case 1:
                int i2 = this.index;
                if (i2 >= this.size) {
                    throw new NoSuchElementException();
                }
                this.index = i2 + 1;
                return ((ByteString) this.source).byteAt(i2);
            default:
                // For a three-element array size goes 0, 1, 2, and a fourth call throws.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i3 = this.size;
                this.size = i3 + 1;
                // Array.get boxes primitive elements, so an int array yields Integer values.
                return Array.get(((IterableWrapper2) this.source).source, i3);
        }
    }
}
