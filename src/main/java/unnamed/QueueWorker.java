/*
 * Leases a ThreadWorker from a WorkerPool for one scheduler worker's lifetime and returns it on
 * dispose. The constructor reuses an idle worker from the pool's expiringQueue or creates and
 * registers a new one. Each scheduled task goes to that worker with the tasks group attached.
 * Disposal hands the worker back with a new expiry time, either directly or through run().
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class QueueWorker extends SchedulerWorker implements Runnable {
	
    public final DisposableGroup tasks;
    public final ThreadWorker worker;
    public final AtomicBoolean disposed = new AtomicBoolean();
    public final WorkerPool scheduler;

    public QueueWorker(WorkerPool scheduler) {
        this.scheduler = scheduler;
        this.tasks = new DisposableGroup(0);
        ThreadWorker w;
        if (scheduler.allWorkers.disposed) {
            w = PoolScheduler.SHUTDOWN_WORKER;
        } else {
            // Poll can return null when another thread takes the last idle worker between isEmpty
            // and poll, so the loop retries until it gets one or creates a new worker.
            for (;;) {
                ConcurrentLinkedQueue concurrentLinkedQueue = scheduler.expiringQueue;
                if (concurrentLinkedQueue.isEmpty()) {
                    w = new ThreadWorker(scheduler.threadFactory);
                    scheduler.allWorkers.add(w);
                    break;
                }
                w = (ThreadWorker)concurrentLinkedQueue.poll();
                if (w != null) {
                    break;
                }
            }
        }
        this.worker = w;
    }

    @Override
    public final Disposable schedule(Runnable action, long delay, TimeUnit unit) {
        boolean tasksDisposed = this.tasks.disposed;
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        // Once the group is disposed, new tasks get the empty disposable instead of reaching the
        // worker.
        if (tasksDisposed) {
            return emptyDisposable;
        }
        return this.worker.scheduleTask(action, delay, unit, this.tasks);
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call run this block, so later calls do not
        // offer the worker to the queue again.
        if (this.disposed.compareAndSet(false, true)) {
            this.tasks.dispose();
            boolean scheduledRelease = PoolScheduler.USE_SCHEDULED_RELEASE;
            ThreadWorker threadWorker = this.worker;
            if (scheduledRelease) {
            	TimeUnit unit = (TimeUnit.NANOSECONDS);
                threadWorker.scheduleTask(this, 0L, unit, null);
            } else {
                WorkerPool pool = this.scheduler;
                pool.getClass();
                threadWorker.lastUsedNanos = System.nanoTime() + pool.keepAliveNanos;
                pool.expiringQueue.offer(threadWorker);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    @Override
    public final void run() {
        // Reached when dispose schedules this object on the worker; it releases the worker the
        // same way as the direct branch.
        WorkerPool pool = this.scheduler;
        pool.getClass();
        ThreadWorker threadWorker = this.worker;
        threadWorker.lastUsedNanos = System.nanoTime() + pool.keepAliveNanos;
        pool.expiringQueue.offer(threadWorker);
    }
}
