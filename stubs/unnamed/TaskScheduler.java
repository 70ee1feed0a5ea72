// Stand-in for the driving-detection SDK's task scheduler: runs each task it is given, one at a time, on its own thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskScheduler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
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
}
