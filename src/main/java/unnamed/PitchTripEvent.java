package unnamed;

/**
 * A speeding or phone-use alert for the family during a trip: the trip, which kind, and the
 * average speed of the update.
 */
public final class PitchTripEvent {
    public String tripUuid;
    public boolean isHighSpeed;
    public boolean isPhoneUsage;
    public int averageSpeed;
}
