/*
 * Holds the state for processing frames from a DataSource: a worker thread and handler, the
 * main-thread handler, crop bounds, a stopped flag with its lock, and two prebuilt tasks bound to
 * this instance. The constructor sets only the source, listener and main handler; the worker
 * fields start out null.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

public final class FrameProcessor {
    public final DataSource dataSource;
    public HandlerThread workerThread;
    public Handler workerHandler;
    public EventHandler listener;
    public final Handler mainHandler;
    public Rect cropBounds;
    public boolean stopped = false;
    public final Object lock = new Object();

    public final HandlerCallback stopTask = new HandlerCallback(this, 2);
    public final MultiCallback timeoutTask = new MultiCallback(this, 24);

    public FrameProcessor(DataSource dataSource, EventHandler listener, Handler mainHandler) {
        // Runs before any field is assigned.
        AlarmHelper.ensureReady();
        this.dataSource = dataSource;
        this.listener = listener;
        this.mainHandler = mainHandler;
    }
}
