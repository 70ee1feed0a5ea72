/*
 * IndexedEntry that adds one mutable long, elapsedMillis, for callers to set.
 */
package unnamed;

public final class ElapsedTimer extends IndexedEntry {
    public long elapsedMillis;

    public ElapsedTimer(int i) {
        super(i);
    }
}
