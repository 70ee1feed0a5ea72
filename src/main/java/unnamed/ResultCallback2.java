package unnamed;

/** Told when a background step failed. */
public interface ResultCallback2 {
    void onError(Exception exc);
}
