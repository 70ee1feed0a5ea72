/*
 * Captures a runnable with its initial delay, period and unit. On schedule it submits a
 * ScheduledRunnable carrying the callback adapter to the executor's ScheduledExecutorService. Mode
 * 0 uses fixed-rate scheduling with runnable kind 0, and every other mode uses fixed-delay
 * scheduling with kind 2.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicScheduledTask implements ScheduledTask {

    public final int mode;
    public final ScheduledExecutor executor;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public PeriodicScheduledTask(ScheduledExecutor scheduledExecutor, Runnable runnable, long initialDelay, long period, TimeUnit timeUnit, int mode) {
        this.mode = mode;
        this.executor = scheduledExecutor;
        this.task = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(CallbackAdapter callbackAdapter) {
        ScheduledRunnable scheduledRunnable;
        switch (mode) {
            // Fixed rate counts the period from each start, so a slow run can be followed at once
            // by the next. Fixed delay waits a full period after each run ends.
            case 0:
                ScheduledExecutor scheduledExecutor = this.executor;
                scheduledRunnable = new ScheduledRunnable(scheduledExecutor, this.task, callbackAdapter, 0);
                return scheduledExecutor.executorService.scheduleAtFixedRate(scheduledRunnable, this.initialDelay, this.period, this.unit);
            default:
                ScheduledExecutor scheduledExecutor2 = this.executor;
                scheduledRunnable = new ScheduledRunnable(scheduledExecutor2, this.task, callbackAdapter, 2);
                return scheduledExecutor2.executorService.scheduleWithFixedDelay(scheduledRunnable, this.initialDelay, this.period, this.unit);
        }
    }
}
