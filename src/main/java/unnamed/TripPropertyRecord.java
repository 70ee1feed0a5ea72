package unnamed;

/**
 * One property of a trip, keyed by the trip's id.
 */
public final class TripPropertyRecord {
    public final Object tripId;
    public final Object property;

    public TripPropertyRecord(PersonPropertyBuilder builder) {
        this.tripId = builder.owner;
        this.property = builder.value;
    }
}
