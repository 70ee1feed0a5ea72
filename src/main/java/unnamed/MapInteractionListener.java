package unnamed;

/**
 * Told to stop a pending refresh once the user interacts with the map.
 */
public interface MapInteractionListener {
    void cancelPending();
}
