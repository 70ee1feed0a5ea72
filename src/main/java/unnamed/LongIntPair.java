/*
 * Immutable pair of a long timeUs and an int count.
 */
package unnamed;

public final class LongIntPair {
    public final long timeUs;
    public final int count;

    public LongIntPair(long timeUs, int count) {
        this.timeUs = timeUs;
        this.count = count;
    }
}
