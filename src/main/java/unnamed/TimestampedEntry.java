/*
 * Comparable FlaggedBuffer entry ordered by its timestamp field and its own insertionOrder.
 */
package unnamed;

public final class TimestampedEntry extends FlaggedBuffer implements Comparable {
    /**
     * Breaks ties between equal timestamps; only entries that match in flag, timestamp and
     * insertionOrder compare as 0.
     */
    public long insertionOrder;

    public TimestampedEntry(int i) {
        super(i);
    }

    // Entries without flag 4 come first, then by timestamp, then by insertion order
    @Override
    public final int compareTo(Object obj) {
        TimestampedEntry timestampedEntry = (TimestampedEntry) obj;
        if (hasFlag(4) == timestampedEntry.hasFlag(4)) {
            long j = this.timestamp - timestampedEntry.timestamp;
            if (j == 0) {
                j = this.insertionOrder - timestampedEntry.insertionOrder;
                if (j == 0) {
                    return 0;
                }
            }
            // Only the sign of the difference is kept: timestamps 5 and 9 give -4, hence -1.
            return j <= 0 ? -1 : 1;
        } else if (hasFlag(4)) {
            return 1;
        } else {
            return -1;
        }
    }
}
