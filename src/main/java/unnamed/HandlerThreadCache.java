/*
 * Keeps one started `HandlerThread` per tag in a process-wide singleton, so callers asking for the
 * same tag share a thread. Threads are created lazily, and quitting one removes its tag so the
 * next request starts a fresh thread.
 */
package unnamed;

import android.os.HandlerThread;

import java.util.HashMap;

public final class HandlerThreadCache {
    private static HandlerThreadCache instance;
    private final HashMap threads = new HashMap();

    private HandlerThreadCache() {
    }

    /**
     * The lazy creation runs under the class lock, so concurrent first calls still get the same
     * instance.
     */
    public static synchronized HandlerThreadCache getInstance() {
        HandlerThreadCache threadCacheObject;
        synchronized (HandlerThreadCache.class) {
            if (instance == null) {
                instance = new HandlerThreadCache();
            }
            threadCacheObject = instance;
        }
        return threadCacheObject;
    }

    /**
     * Unknown tags are ignored; `quitSafely` lets already queued messages run before the looper
     * stops.
     */
    public final synchronized void quit(String tag) {
        HandlerThread thread = (HandlerThread) this.threads.get(tag);
        if (thread != null) {
            thread.quitSafely();
            this.threads.remove(tag);
        }
    }

    /**
     * A new thread is started before it is cached, so every returned thread has a running looper.
     */
    public final synchronized HandlerThread obtain(String tag) {
        HandlerThread thread;
        thread = (HandlerThread) this.threads.get(tag);
        if (thread == null) {
            thread = new HandlerThread(tag);
            thread.start();
            this.threads.put(tag, thread);
        }
        return thread;
    }
}
