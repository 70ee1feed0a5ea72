package unnamed;

/**
 * Told when reporting a trip to a buddy fails, or when the reported trip has been stored.
 */
public interface OtozenCallback {
    void onFailure();

    void onSuccess();
}
