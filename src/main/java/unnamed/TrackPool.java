package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Shared executor that releases audio tracks off the playback thread, with the count of releases
 * still pending on it.
 */
public final class TrackPool {
    public static final Object lock = new Object();
    public static int count;
    public static ExecutorService executor;

    private TrackPool() {}
}
