/*
 * Iterates a SmallEntryMap's entries. It returns every overflow entry first, then walks the entry
 * list from its last element back to the first. Removal is unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public final SmallEntryMap map;
    public int index;
    public Iterator iterator;

    public MapEntryIterator(SmallEntryMap map) {
        this.map = map;
        // Starts one past the end; next decrements before reading, so the list is walked in
        // reverse.
        this.index = map.entryList.size();
    }

    public Iterator getEntryIterator() {
        // Created lazily on first use and then reused.
        if (iterator == null) {
            iterator = map.overflowEntries.entrySet().iterator();
        }

        return iterator;
    }

    @Override
    public boolean hasNext() {
        return (index > 0 && index <= map.entryList.size()) || getEntryIterator().hasNext();
    }

    @Override
    public Object next() {
        return getEntryIterator().hasNext()
                ? (Map.Entry) getEntryIterator().next()
                : (Map.Entry) map.entryList.get(--index);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
