package unnamed;

/**
 * Follows a backup restore from start to its end: completed, failed or cancelled.
 */
public interface RestoreListener {
    void onRestoreStarted();

    void onRestoreCompleted();

    void onRestoreFailed();

    void onRestoreCancelled();
}
