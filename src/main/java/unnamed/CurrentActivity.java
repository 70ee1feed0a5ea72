/*
 * Gives process-wide access to the current activity through a static weak reference and keeps
 * per-instance state flags, some of them guarded by a lock. getCurrentActivity returns null both
 * before any reference is set and after the activity has been garbage-collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Provides an instance of the app's current activity.
 */
public final class CurrentActivity {

    public static boolean active = false;
    public static int shownCount = 0;
    public static int errorCount = 0;
    public long lastUpdate = 0;
    public boolean paused = false;
    public final Object lock = new Object();
    public int retryCount = 0;
    public boolean enabled = false;
    public boolean ready = false;
    public boolean connected = false;
    public boolean started = false;
    public boolean stopped = false;
    public int state = 0;
    public final Object cacheLock = new Object();
    public final HashMap cache = new HashMap();
    public long timeout = 0;
    public String token = null;
    public String userId = null;
    public String email = null;
    public AppLifecycleListener listener = null;

    /**
     * Weak, so a destroyed activity can still be collected; callers must handle a null result.
     */
    public static WeakReference currentActivityRef;

    public static Activity getCurrentActivity() {
        if (currentActivityRef == null) {
            return null;
        }

        return (Activity) currentActivityRef.get();
    }

    /**
     * Written under lock so readers that synchronize on the same object see the latest value.
     */
    public final void setPaused(final boolean p) {
        synchronized (lock) {
            paused = p;
        }
    }

    /**
     * Sets the app lifecycle listener.
     *
     * @param listener the lifecycle listener
     */
    public final synchronized void setListener(AppLifecycleListener listener) {
        // The first non-null listener wins and later calls are ignored; passing null leaves the
        // slot open.
        if (this.listener == null) {
            this.listener = listener;
        }
    }
}
