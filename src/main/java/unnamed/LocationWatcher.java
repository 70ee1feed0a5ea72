package unnamed;

/**
 * A running watch on the device location that AddAddressDialog stops when it is dismissed.
 * Written from callers.
 */
public interface LocationWatcher {
    void stop();
}
