/*
 * Runs one queued job. run casts payload to the class chosen by taskType and hands it to that
 * class's static run method, then returns. Types 19 to 26 each pick their own class, and any other
 * value goes to the cleanup job. A payload of the wrong class throws a ClassCastException when run
 * is called.
 */
package unnamed;

/** Library jobs (kinds 19 to 27 and the default of MultiTaskRunnable; 19 is measurement's DeferredTask); no constructor call in the app. */
public final class DeferredJobTask implements Runnable {
    public final int taskType;
    public final Object payload;

    /**
     * The arguments come payload first and type second, the reverse of the field order.
     */
    public DeferredJobTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 19:
                DeferredTask.runDeferred((DeferredTask) this.payload);
                return;
            case 20:
                ScheduledJob.runScheduled((ScheduledJob) this.payload);
                return;
            case 21:
                PendingRefresh.runRefresh((PendingRefresh) this.payload);
                return;
            case 22:
                QueuedWork.runQueued((QueuedWork) this.payload);
                return;
            case 23:
                DelayedAction.runDelayed((DelayedAction) this.payload);
                return;
            case 24:
                RetryTask.runRetry((RetryTask) this.payload);
                return;
            case 25:
                WatchdogTask.runWatchdog((WatchdogTask) this.payload);
                return;
            case 26:
                BackgroundJob.runInBackground((BackgroundJob) this.payload);
                return;
            default:
                CleanupJob.runCleanup((CleanupJob) this.payload);
                return;
        }
    }
}
