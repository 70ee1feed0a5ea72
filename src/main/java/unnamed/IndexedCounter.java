/*
 * Fixed index and enabled flag with a mutable count; the constructor takes count before enabled.
 */
package unnamed;

public final class IndexedCounter {
    public final int index;
    public final boolean enabled;
    public int count;

    public IndexedCounter(int index, int count, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
        this.count = count;
    }
}
