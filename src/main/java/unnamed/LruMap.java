package unnamed;

import java.util.LinkedHashMap;

/**
 * Wraps a LinkedHashMap whose iteration order follows access, not insertion.
 */
public final class LruMap {
    public final LinkedHashMap cache;

    public LruMap() {
        // Access order, so the least recently used entry comes first.
        cache = new LinkedHashMap<>(0, 0.75f, true);
    }
}
