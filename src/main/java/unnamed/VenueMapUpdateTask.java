/*
 * Describes a periodic background job that runs every 12 hours, is not persisted and does not
 * require charging. When it runs, it passes itself back to its VenueMapUpdater and returns false.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class VenueMapUpdateTask extends BaseTask3 {
    private final VenueMapUpdater scheduler;

    public VenueMapUpdateTask(VenueMapUpdater taskScheduler) {
        this.scheduler = taskScheduler;
    }

    @Override // unnamed.BaseTask3
    public final boolean onRunTask(TaskParams taskParams) {
        this.scheduler.schedule(this, false);
        return false;
    }

    @Override // unnamed.BaseTask3
    public final boolean isPersisted() {
        return false;
    }

    @Override // unnamed.BaseTask3
    public final boolean isRequiresCharging() {
        return false;
    }

    @Override // unnamed.BaseTask3
    public final CacheEntry buildTask() {
        TaskBuilder taskBuilder = new TaskBuilder();
        taskBuilder.setTag("VenueMapUpdateTask");
        // 12 hours gives an interval of 43200000 milliseconds.
        taskBuilder.setIntervalMillis(TimeUnit.HOURS.toMillis(12));
        taskBuilder.setPeriodic(true);
        taskBuilder.setMode(1);
        return taskBuilder.build();
    }
}
