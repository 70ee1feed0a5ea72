/*
 * Value object carrying one GeoPoint, read from the holder's target.
 */
package unnamed;

/**
 * A significant location change happened.
 */
public final class SlcEvent implements ValueObject {
    public final GeoPoint location;

    public SlcEvent(MeTripListener holder) {
        this.location = (GeoPoint) holder.target;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof SlcEvent)) {
            return false;
        }
        final SlcEvent slcEvent = (SlcEvent) o;
        final GeoPoint location = this.location;
        final GeoPoint location2 = slcEvent.location;
        // Equal when the locations are the same reference or equal by value.
        return location == location2 || location.equals(location2);
    }

    @Override
    public final int hashCode() {
        // Hash is (locationHash ^ 0x1000193) * -2128831035 with int overflow wrapping, so equal
        // locations give equal hashes.
        return (this.location.hashCode() ^ 0x1000193) * -2128831035;
    }

    @Override
    public final String toString() {
        // toString uses the longer SignificantLocationChangeEvent label, not the class name.
        return "SignificantLocationChangeEvent{location=" + this.location + "}";
    }
}
