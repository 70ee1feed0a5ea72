/*
 * An immutable value pairing timeUs with a position; two instances are equal only when both fields
 * match.
 */
package unnamed;

/**
 * Timestamp and position pair.
 */
public final class TimestampPosition {

    public final long timeUs;

    public final long position;

    public static final TimestampPosition ZERO = new TimestampPosition(0, 0);

    public TimestampPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || TimestampPosition.class != other.getClass()) {
            return false;
        }

        TimestampPosition that = (TimestampPosition) other;

        return this.timeUs == that.timeUs && this.position == that.position;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits, so values that differ only in their upper bits
        // share a hash, while equal pairs still hash alike. For example, timeUs 1 and position 2
        // give 33.
        return (int) this.timeUs * 31 + (int) this.position;
    }

    @Override
    public String toString() {
        // For example, timeUs 1 and position 2 print as "[timeUs=1, position=2]".
        return "[timeUs="
                + this.timeUs + ", position="
                + this.position + "]";
    }

}
