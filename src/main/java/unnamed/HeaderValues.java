/*
 * A growable array builder where contents holds the first size elements and every add path calls
 * ensureCapacity before writing. ensureCapacity reallocates when the array is too small or when
 * needsCopy is set, so contents shared elsewhere is copied before the next write. Subclasses
 * supply append, which addAll uses for elements it can't bulk-copy.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class HeaderValues
{
    public Object[] contents;
    public boolean needsCopy;
    public int size;
    
    public HeaderValues() {
        com.google.common.base.Preconditions.checkArgument(4 >= 0, "initialCapacity cannot be negative");
        this.contents = new Object[4];
        this.size = 0;
    }
    
    // Grows by about half, or to the next power of two when that is not enough; overflow saturates at MAX_VALUE.
    public static int expandedCapacity(final int n, final int n2) {
        // A negative required size means size plus the added count overflowed int.
        if (n2 < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        if (n2 <= n) {
            return n;
        }
        // For example n 4, n2 5 gives 4 + 2 + 1 = 7, which is enough; n 4, n2 20 gives 7 < 20, so
        // highestOneBit(19) << 1 = 32.
        int a = n + (n >> 1) + 1;
        if (a < n2) {
            a = Integer.highestOneBit(n2 - 1) << 1;
        }
        return a < 0 ? Integer.MAX_VALUE : a;
    }
    
    public final void add(final Object o) {
        // getClass() throws on null, rejecting a null element before anything changes.
        o.getClass();
        this.ensureCapacity(1);
        this.contents[this.size++] = o;
    }
    
    public abstract HeaderValues append(final Object o);
    
    public final void addAllArray(final int n, final Object[] array) {
        // Every element is null-checked before capacity or size changes, so a null leaves the
        // builder as it was.
        for (int i = 0; i < n; i++) java.util.Objects.requireNonNull(array[i], "at index " + i);
        this.ensureCapacity(n);
        System.arraycopy(array, 0, this.contents, this.size, n);
        this.size += n;
    }
    
    public final void addAll(final List list) {
        if (list instanceof Collection) {
            this.ensureCapacity(((Collection)list).size());
            // Immutable collections are bulk-copied through toArray; other lists are only
            // pre-sized, then added one by one through append.
            if (list instanceof ImmutableCollection) {
                Object[] elements = ((ImmutableCollection)list).toArray();
                System.arraycopy(elements, 0, this.contents, this.size, elements.length);
                this.size += elements.length;
                return;
            }
        }
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            this.append(iterator.next());
        }
    }
    
    public final void ensureCapacity(final int n) {
        final Object[] contents = this.contents;
        final int expandedCapacity = expandedCapacity(contents.length, this.size + n);
        if (expandedCapacity > contents.length || this.needsCopy) {
            this.contents = Arrays.copyOf(this.contents, expandedCapacity);
            this.needsCopy = false;
        }
    }
}
