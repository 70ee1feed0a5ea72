package unnamed;

/**
 * Takes the result of a trip model's cloud call; TripTtsManager is the one the trip library sets.
 */
public interface ProxyEventListener {
}
