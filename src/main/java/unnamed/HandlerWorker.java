package unnamed;

import io.reactivex.Scheduler.Worker;
import io.reactivex.disposables.Disposable;

import android.os.Handler;
import android.os.Message;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

/**
 * A worker that schedules tasks on a Handler.
 */
public final class HandlerWorker extends Worker {

    /**
     * Set only through the constructor; schedule and dispose both assume it is non-null.
     */
    public final Handler handler;
    public volatile boolean disposed;

    /**
     * Constructs a worker that posts its tasks to the given handler.
     *
     * @param handler the handler instance, not null (not verified)
     */
    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // The message carries the task as its callback, so the handler's thread runs it when the
        // message is delivered.
        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public final void dispose() {
        disposed = true;
        // Removes every pending message whose obj is this worker, which covers each task this
        // worker queued.
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
