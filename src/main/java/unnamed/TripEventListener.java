package unnamed;

/**
 * Takes a trip model's phone-usage events; TripTtsManager is the one the trip library sets.
 */
public interface TripEventListener {
}
