/*
 * A Runnable base class that runs the subclass's work and sends any thrown Exception to an
 * overridable hook, which by default fails the optional completion source.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskSourceRunnable implements Runnable {

    private final TaskCompletionSource taskSource;

    public TaskSourceRunnable(TaskCompletionSource source) {
        taskSource = source;
    }

    public TaskSourceRunnable() {
        // Without a source, the default onError swallows failures.
        taskSource = null;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            // Only Exception is caught, so Errors still propagate out of run.
            onError(e);
        }
    }

    public void onError(Exception exception) {
        if (taskSource == null) {
            return;
        }
        // trySetException does nothing once the task has already completed, so a second failure
        // does not throw.
        taskSource.trySetException(exception);
    }

    public final TaskCompletionSource getTaskSource() {
        return taskSource;
    }
}
