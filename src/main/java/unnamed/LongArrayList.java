/*
 * Growable list of primitive longs that boxes values only at the `List` interface. The array
 * `longs` holds the data; only its first `size` slots are live and the rest is spare capacity.
 * Each mutator calls `checkMutable` first, and a same-type `addAll` copies arrays directly instead
 * of going element by element.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends CheckedMutableList implements PrimitiveLongList, RandomAccess, UnboxedCollection {
    /**
     * Shared empty instance with a zero-length array and `isMutable` cleared.
     */
    public static final LongArrayList EMPTY;
    public long[] longs;
    public int size;

    static {
        LongArrayList longArrayList = new LongArrayList(new long[0], 0);
        EMPTY = longArrayList;
        longArrayList.isMutable = false;
    }

    /**
     * Starts empty with room for 10 values.
     */
    public LongArrayList() {
        this(new long[10], 0);
    }

    /**
     * Uses the given array directly as storage; `i` must not exceed its length.
     */
    public LongArrayList(long[] jArr, int i) {
        this.longs = jArr;
        this.size = i;
    }

    @Override
    public void add(int i, Object obj) {
        long longValue = (Long) obj;
        checkMutable();
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                long[] jArr = this.longs;
                if (i2 < jArr.length) {
                    // With spare room, the tail shifts right by one in place; for size 3 and
                    // insert at 1, slots 1–2 move to 2–3 and the value lands in slot 1.
                    System.arraycopy(jArr, i, jArr, i + 1, i2 - i);
                } else {
                    // When full, a larger array comes from `MiscUtils.scaleAndOffset`, and the
                    // prefix and tail are copied around a one-slot gap at `i`.
                    long[] jArr2 = new long[MiscUtils.scaleAndOffset(i2, 3, 2, 1)];
                    System.arraycopy(jArr, 0, jArr2, 0, i);
                    System.arraycopy(this.longs, i, jArr2, i + 1, this.size - i);
                    this.longs = jArr2;
                }
                this.longs[i] = longValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(StringUtils2.indexMessage(i, "Index:", ", Size:").append(this.size).toString());
    }

    @Override
    public boolean add(Object obj) {
        addLong((Long) obj);
        return true;
    }

    @Override
    public boolean addAll(Collection collection) {
        checkMutable();
        // Forces a `NullPointerException` for a null collection before any work.
        collection.getClass();
        // Other collection types go through the base class one element at a time.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList longArrayList = (LongArrayList) collection;
        int i = longArrayList.size;
        // An empty source leaves this list unchanged and reports false.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects combined sizes beyond `Integer.MAX_VALUE` before they wrap negative.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        long[] jArr = this.longs;
        if (i3 > jArr.length) {
            // Grows to exactly the combined size, leaving no spare room.
            this.longs = Arrays.copyOf(jArr, i3);
        }
        System.arraycopy(longArrayList.longs, 0, this.longs, this.size, longArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    public void addLong(long j) {
        checkMutable();
        int i = this.size;
        long[] jArr = this.longs;
        // Grows only when every slot is in use, then writes at index `size`.
        if (i == jArr.length) {
            long[] jArr2 = new long[MiscUtils.scaleAndOffset(i, 3, 2, 1)];
            System.arraycopy(jArr, 0, jArr2, 0, i);
            this.longs = jArr2;
        }
        long[] jArr3 = this.longs;
        int i2 = this.size;
        this.size = i2 + 1;
        jArr3[i2] = j;
    }

    @Override
    public IndexedList mutableCopyWithCapacity(int i) {
        // Capacity below the current size is rejected; size 5 with capacity 8 gives a copy whose
        // array has length 8 and whose size is 5.
        if (i >= this.size) {
            return new LongArrayList(Arrays.copyOf(this.longs, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(StringUtils2.indexMessage(i, "Index:", ", Size:").append(this.size).toString());
        }
    }

    /**
     * Two long lists are equal when their sizes match and their live slots match pairwise; spare
     * capacity is ignored. Other list types fall back to the base comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LongArrayList) {
                LongArrayList longArrayList = (LongArrayList) obj;
                if (this.size != longArrayList.size) {
                    return false;
                }
                long[] jArr = longArrayList.longs;
                for (int i = 0; i < this.size; i++) {
                    if (this.longs[i] != jArr[i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(obj);
        }
        return true;
    }

    @Override
    public Object get(int i) {
        checkIndex(i);
        return Long.valueOf(this.longs[i]);
    }

    @Override
    public int hashCode() {
        // Folds from 1 with a multiplier of 31 over the live values, so an empty list hashes to 1.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + InternalUtils.hashLong(this.longs[i2]);
        }
        return i;
    }

    @Override
    public int indexOf(Object obj) {
        // Null and non-Long arguments give -1; otherwise it returns the first matching index.
        if (!(obj instanceof Long)) {
            return -1;
        }
        long longValue = ((Long) obj).longValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            if (this.longs[i] == longValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void removeRange(int i, int i2) {
        checkMutable();
        // Removes the range from `i` up to but excluding `i2` by shifting the tail left. For size
        // 6, the range [1,3) moves slots 3–5 to 1–3 and leaves size 4; equal indices remove
        // nothing.
        if (i2 >= i) {
            long[] jArr = this.longs;
            System.arraycopy(jArr, i2, jArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Object remove(int i) {
        checkMutable();
        checkIndex(i);
        long[] jArr = this.longs;
        long j = jArr[i];
        // Removing the last element needs no shift; only the size drops.
        if (i < this.size - 1) {
            System.arraycopy(jArr, i + 1, jArr, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Long.valueOf(j);
    }

    @Override
    public Object set(int i, Object obj) {
        // Replaces in place and returns the old value; the size is unchanged.
        long longValue = (Long) obj;
        checkMutable();
        checkIndex(i);
        long[] jArr = this.longs;
        long j = jArr[i];
        jArr[i] = longValue;
        return Long.valueOf(j);
    }
}
