/*
 * Base for schedulers that run tasks on workers. Each direct call gets a fresh Worker from the
 * subclass's createWorker, wraps the task with that worker, schedules it there and returns the
 * wrapper as the handle. Two static settings are read from system properties once, at class load.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler
{
    public static final boolean USE_NANOTIME;
    public static final long DRIFT_TOLERANCE_NANOS;

    public abstract Worker createWorker();

    public Disposable scheduleDirect(final Runnable runnable) {
        // A zero delay in nanoseconds hands the task to the worker for running as soon as it can.
        return this.scheduleDelayed(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDelayed(final Runnable run, final long delay, final TimeUnit timeUnit) {
        final Worker createWorker = this.createWorker();
        final ScheduledRunnable scheduledRunnable = new ScheduledRunnable(run, createWorker);
        createWorker.schedule(scheduledRunnable, delay, timeUnit);
        return scheduledRunnable;
    }

    public Disposable schedulePeriodicDirect(final Runnable run, final long initialDelay, final long period) {
        final TimeUnit seconds = TimeUnit.SECONDS;
        final Worker worker = this.createWorker();
        final PeriodicRunnable periodicRunnable = new PeriodicRunnable(run, worker);
        final Disposable disposable = worker.schedulePeriodically(periodicRunnable, initialDelay, period);
        // When the worker returns the shared EmptyDisposable.INSTANCE, that instance is passed
        // back instead of the wrapper.
        if(disposable == EmptyDisposable.INSTANCE) return disposable;
        return periodicRunnable;
    }

    static {
        USE_NANOTIME = Boolean.getBoolean("rx2.scheduler.use-nanotime");
        // The tolerance property is in minutes and defaults to 15, which becomes 900,000,000,000
        // ns; the nanotime flag is false unless the property is set to true.
        DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L).longValue());
    }
}
