package unnamed;

import java.util.HashMap;

/**
 * The HashMap mirrors the linked entries for direct lookup.
 */
public final class KeyedCache extends LinkedEntryMap {
    public final HashMap entries = new HashMap<>();

    @Override
    public final MapEntry getEntry(Object obj) {
        // Returns null for unknown keys.
        return (MapEntry) this.entries.get(obj);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        // An existing key keeps its value; a new entry is linked and mirrored for lookup.
        MapEntry current = getEntry(key);
        if (current != null) {
            return current.getValue();
        }
        this.entries.put(key, put(key, value));
        return null;
    }

    @Override
    public final Object remove(Object obj) {
        // Removes the key from both structures so that they stay in step.
        Object removed = super.remove(obj);
        this.entries.remove(obj);
        return removed;
    }
}
