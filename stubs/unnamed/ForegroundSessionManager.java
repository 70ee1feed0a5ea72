// Stand-in for the driving-detection SDK's app foreground session manager: keeps whether the app is in the foreground and re-reads the session limit when the configuration changes.
package unnamed;

public class ForegroundSessionManager {
    private static final long DEFAULT_SESSION_MILLIS = 30 * 60 * 1000L;

    private long sessionMillis = DEFAULT_SESSION_MILLIS;
    private long refreshedAt;

    // The configuration was updated: the session limit is read again (no vendor configuration here, so the default).
    public static void refresh(ForegroundSessionManager manager) {
        synchronized (manager) {
            manager.sessionMillis = DEFAULT_SESSION_MILLIS;
            manager.refreshedAt = System.currentTimeMillis();
        }
    }
}
