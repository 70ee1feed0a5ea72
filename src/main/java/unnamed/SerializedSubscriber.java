/*
 * Lets several threads signal one downstream processor while only one delivers at a time. A caller
 * that finds no emission in progress marks itself as emitting and delivers directly. Callers
 * arriving meanwhile queue their signal as a NotificationLite value, and drainQueue hands the
 * queued batches over until the queue is empty, then clears the flag. Once done is set, later
 * signals are dropped or reported.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;

/**
 * Serializes the calls to onSubscribe, onNext, onError and onComplete towards a downstream processor.
 */
public final class SerializedSubscriber extends BaseProcessor {

    public final io.reactivex.processors.a downstream;

    /**
     * Guarded by this object's monitor, as is queue; true while some thread is delivering.
     */
    public boolean emitting ;

    public AppendOnlyLinkedArray queue;
    /**
     * Volatile so the check before each lock can skip locking once terminated; it is rechecked
     * inside the lock.
     */
    public volatile boolean done ;

    public SerializedSubscriber(io.reactivex.processors.a p1) {
        this.downstream = p1;
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                // Another thread is emitting: queue the completion for it to deliver
                AppendOnlyLinkedArray q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArray();
                    queue = q;
                }
                q.push(NotificationLite.complete());
                return;
            }
            emitting = true;
        }
        downstream.a();
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            // A second terminal error is not delivered but passed to ErrorReporter.
            ErrorReporter.report(e);
            return;
        }
        boolean forceTerminal = false;
        synchronized (this) {
            if (done) {
                // done was set by another thread between the unlocked check and the lock, so this
                // error is also reported instead of delivered.
                forceTerminal = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArray q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArray();
                        queue = q;
                    }
                    Object error = NotificationLite.error(e);
                    ((Object[]) q.primary)[0] = error;
                    return;
                }
                emitting = true;
            }
        }
        if (forceTerminal) {
            ErrorReporter.report(e);
            return;
        }
        downstream.onError(e);
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArray q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArray();
                    queue = q;
                }
                q.push(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }
        downstream.c(t);
        drainQueue();
    }

    @Override
    public final void onSubscribe(final Subscription s) {
        boolean cancel = true;
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        AppendOnlyLinkedArray q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArray();
                            queue = q;
                        }
                        q.push(NotificationLite.subscription(s));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }
        // A subscription that arrives after termination is cancelled rather than passed on.
        if (cancel) {
            s.cancel();
            return;
        }
        downstream.d(s);

        drainQueue();
    }

    @Override
    public final void subscribeActual(final Subscriber s) {
        downstream.g(s);
    }

    public final void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArray list;
            synchronized (this) {
                // Each pass takes the whole batch and nulls the field under the lock, then hands
                // it to containsMatch outside it, so new signals can queue meanwhile; emitting is
                // cleared only when the field is found empty.
                list = queue;
                if (list == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            list.containsMatch(downstream);
        }
    }
}
