// Stand-in for the driving-detection SDK's task scheduler: runs each task it is given, one at a time, on its own thread.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Map<Runnable, Future<?>> delayed = new HashMap<>();
    private Future<?> pending;

    // Queues the task; a task that is not a Runnable (or null) is accepted and has nothing to run.
    public synchronized boolean schedule(Object task) {
        if (task instanceof Runnable) {
            pending = executor.submit((Runnable) task);
        }
        return true;
    }

    // Queues the task under the given id.
    public boolean schedule(Object id, Object task) {
        return schedule(task);
    }

    // Cancels the task queued last, if it has not run yet.
    public synchronized void cancel() {
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }

    // Runs the task once after the delay; a task queued again replaces its earlier run.
    public synchronized void scheduleDelayed(String id, long delayMillis, Runnable task) {
        cancelScheduled(task);
        delayed.put(task, executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
    }

    // Drops the task's delayed run, if it has not run yet.
    public synchronized void cancelScheduled(Runnable task) {
        Future<?> future = delayed.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
