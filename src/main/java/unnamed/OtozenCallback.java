package unnamed;

/**
 * Told when reporting a trip to a buddy fails.
 */
public interface OtozenCallback {
    void onFailure();
}
