/*
 * Iterable over key pairs that keeps a source, a timestamp and a key, and builds a new
 * PairIteratorImpl from itself on each iterator call. The static getters expose those three fields
 * to code that holds only the iterable, such as that iterator.
 */
package unnamed;

import android.util.Pair;

import java.util.Iterator;

public class PairIterable extends BasePairIterable {
    private final PairSource source;
    private final long timestamp;

    private final String key;
    public PairIterable(PairSource source, long timestamp, String key) {
        this.source = source;
        this.timestamp = timestamp;
        this.key = key;
    }

    public static long getTimestamp(PairIterable iterable) {
        return iterable.timestamp;
    }

    public static String getKey(PairIterable iterable) {
        return iterable.key;
    }

    public static PairSource getSource(PairIterable iterable) {
        return iterable.source;
    }

    @Override
    public final Iterator<Pair<PairKey, CacheKey2>> iterator() {
        // Each call returns a new iterator object built from this instance.
        return new PairIteratorImpl(this);
    }
}
