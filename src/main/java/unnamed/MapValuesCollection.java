/*
 * Live collection view of the values in a com.google.common.collect.d map, so changes made through
 * it go to the map. Iteration wraps the map's entry iterator in an EntryValueIterator, and
 * contains and clear go straight to the map. Each removal first tries the inherited iterator-based
 * version and falls back to key-based removal when that throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesCollection extends AbstractCollection {
    public final com.google.common.collect.d map;

    public MapValuesCollection(com.google.common.collect.d map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new EntryValueIterator(this.map.entrySet().iterator());
    }

    @Override
    public final int size() {
        return this.map.c.size();
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsValue(o);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean remove(Object o) {
        try {
            // The fallback scans entries with areEqual and removes only the first key whose value
            // matches, so duplicate values survive one call.
            return super.remove(o);
        } catch (UnsupportedOperationException e) {
            com.google.common.collect.d map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (AlarmHelper.areEqual(o, entry.getValue())) {
                    map.remove(entry.getKey());
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // getClass throws NullPointerException on a null collection before the map is touched.
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException e) {
            // Collects the matching keys first and then removes them through keySet, so the entry
            // set is never changed during the scan; for example, {a=1, b=2, c=1} with [1] removes
            // a and c.
            HashSet keys = new HashSet<>();
            com.google.common.collect.d map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    keys.add(entry.getKey());
                }
            }
            return map.keySet().removeAll(keys);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // Keeps only the keys whose values appear in the collection and drops the rest through
            // keySet.retainAll.
            HashSet keys = new HashSet<>();
            com.google.common.collect.d map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    keys.add(entry.getKey());
                }
            }
            return map.keySet().retainAll(keys);
        }
    }
}
