package unnamed;

/**
 * Stores a start and end time. When run, it posts a MeasurementServiceTask targeting this task to the
 * owner's event manager.
 */
public final class DeferredTask implements Runnable {

    public final long startTime;
    public final long endTime;
    public final ListBuilder owner;

    public DeferredTask(
            ListBuilder owner, long startTime, long endTime) {

        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        // owner.host must be an ActivityTracker, or this cast throws.
        EventManager eventManager =
                ((ActivityTracker) owner.host).getEventManager();
        MeasurementServiceTask runnable = new MeasurementServiceTask(6);
        runnable.target = this;
        eventManager.post(runnable);
    }
}
