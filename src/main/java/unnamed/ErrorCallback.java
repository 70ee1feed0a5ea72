package unnamed;

/** Told when a background step failed. */
public interface ErrorCallback {
    void onError(Exception exc);
}
