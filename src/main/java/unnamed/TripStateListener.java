package unnamed;

/**
 * Holds an SOS model's cancel UI; TripLocationManager is the one the trip library sets.
 */
public interface TripStateListener {
}
