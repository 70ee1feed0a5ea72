/*
 * Wraps another RoomHelper callback so that the given thread pool is shut down after the delegate
 * handles either outcome, even when the delegate throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownListener extends RoomHelper {
    public final RoomHelper delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownListener(RoomHelper roomHelper, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = roomHelper;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onSuccess(RequestDispatcher requestDispatcher2) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSuccess(requestDispatcher2);
        } finally {
            // shutdown lets queued tasks finish but rejects new ones, so the pool must not be
            // reused after this callback fires.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailure(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
