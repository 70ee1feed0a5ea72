/*
 * Immutable value holding a latitude, longitude, horizontal accuracy and timestamp, copied from
 * four fields of a RequestDispatcher; equals, hashCode and toString all use these four.
 */
package unnamed;

import java.util.Objects;

/**
 * A location fix: latitude and longitude as integers, horizontal accuracy and timestamp.
 */
public final class LocationFix {
    public final int latitude;
    public final int longitude;
    public final short horizontalAccuracy;
    public final long timestamp;

    /**
     * Each field must hold the boxed type cast here (Integer, Integer, Short, Long): another type
     * throws ClassCastException, and null throws NullPointerException when unboxed.
     */
    public LocationFix(RequestDispatcher builder) {
        this.latitude = (Integer) builder.pending;
        this.longitude = (Integer) builder.inFlight;
        this.horizontalAccuracy = (Short) builder.readyQueue;
        this.timestamp = (Long) builder.queue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationFix)) return false;
        LocationFix other = (LocationFix) o;
        return latitude == other.latitude && longitude == other.longitude
                && horizontalAccuracy == other.horizontalAccuracy && timestamp == other.timestamp;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the same four values that equals compares, so equal fixes give equal
        // hashes.
        return Objects.hash(latitude, longitude, horizontalAccuracy, timestamp);
    }

    @Override
    public String toString() {
        return "LocationFix{latitude=" + latitude + ", longitude=" + longitude
                + ", horizontal_accuracy=" + horizontalAccuracy + ", timestamp=" + timestamp + "}";
    }
}
