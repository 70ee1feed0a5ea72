/*
 * Wraps one Action or Runnable as an RxJava Completable that runs it synchronously on the
 * subscribing thread at each subscription. The scheduler stored by runOn, or by either of its two
 * aliases, is used only by start() and execute().
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A Completable that runs one task when subscribed: kind 0 an Action, kind 1 a Runnable.
 * runOn/executeOn/setScheduler pick the scheduler that start/execute subscribe on.
 */
public final class CompletableFromTask extends Completable {
    public final int kind;
    public final Object task;
    private Scheduler scheduler;

    public CompletableFromTask(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            // Any kind other than 1 is cast to Action. A wrong cast throws inside the try and
            // reaches onError.
            if (kind == 1) {
                ((Runnable) task).run();
            } else {
                ((Action) task).run();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (!disposable.isDisposed()) {
                observer.onError(t);
            } else {
                // Once the observer has disposed, the error goes to the global RxJava handler
                // instead of being dropped.
                RxJavaPlugins.onError(t);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }

    public CompletableFromTask runOn(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public CompletableFromTask executeOn(Scheduler scheduler) {
        return runOn(scheduler);
    }

    public CompletableFromTask setScheduler(Scheduler scheduler) {
        return runOn(scheduler);
    }

    public Disposable start() {
        // With no scheduler set, the task runs right here, before start() returns.
        return (scheduler == null ? this : subscribeOn(scheduler)).subscribe();
    }

    public Disposable execute() {
        return start();
    }
}
