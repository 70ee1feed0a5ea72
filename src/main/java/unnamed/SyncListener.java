package unnamed;

/**
 * A guard that reports whether it is enabled and whether it takes a given event; ReportedIssueSyncer
 * answers both with its syncing flag.
 */
public interface SyncListener {
    boolean canHandle(Size2 event);

    boolean isEnabled();
}
