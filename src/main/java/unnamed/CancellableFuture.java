/*
 * Wraps an RxJava Disposable so code expecting a Future can cancel the work. Cancelling disposes
 * it, while get and the status queries return fixed values at once without blocking.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class CancellableFuture implements Future {
    public final Disposable disposable;

    public CancellableFuture(Disposable handle) {
        this.disposable = handle;
    }

    /**
     * Disposes on every call whatever the flag, and reports false.
     */
    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        this.disposable.dispose();
        return false;
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        return null;
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit unit) {
        return null;
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return false;
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return false;
    }
}
