package unnamed;

/**
 * Wraps one task and requests it to stop. It holds no state of its own beyond the reference.
 */
public final class StopGuard {
    public final StoppableTask task;

    public StopGuard(StoppableTask task) {
        this.task = task;
    }

    // Sets the flag under the task's lock, then notifies the task outside of it.
    public final void release() {
        StoppableTask stoppableTask = this.task;
        // Writing under the task's monitor makes the flag visible to any code that reads it while
        // synchronized on the same task.
        synchronized (stoppableTask) {
            stoppableTask.stopRequested = true;
        }
        // Called after the lock is released, so the callback may take other locks or block without
        // holding the task's monitor. Between the unlock and this call, another thread can already
        // observe the flag as true.
        this.task.onStopRequested();
    }
}
