package unnamed;

/**
 * Told to stop a pending refresh timer.
 */
public interface PendingRefreshCanceller {
    void cancelPending();
}
