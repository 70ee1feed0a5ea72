/*
 * Lazily created singleton, built with double-checked locking on a volatile field. It owns a
 * DefaultTaskRunner and reports whether the caller runs on the main looper's thread.
 */
package unnamed;

import android.os.Looper;

public final class ThreadGuard extends AnalyticsProvider {

    public final DefaultTaskRunner mainThreadHandler;

    public static final IndexedAction INSTANCE_LOCK = new IndexedAction(0);

    public ThreadGuard() {
        super(15);
        mainThreadHandler = new DefaultTaskRunner();
    }

    public static volatile ThreadGuard instance;

    public static ThreadGuard getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (ThreadGuard.class) {
                // This second check inside the lock keeps two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new ThreadGuard();
                }
                return instance;
            }
        }
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

}
