// Stand-in for RxAndroid's HandlerScheduler.ScheduledRunnable (private in rxandroid 2.1.1): a task posted to a Handler that disposing takes back off its queue.
package unnamed;

import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable delegate;
    public volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
