/*
 * Task scheduled through a CallbackHolder2 that does one of two jobs, picked by taskType. Type 0
 * treats target as an EngagementTracker: it checks its owner's state, updates engagement with the
 * current elapsed realtime, then records a fresh elapsed realtime in the host's session recorder.
 * Any other type treats target as an upload scheduler: it unschedules the pending upload, logs,
 * and starts an upload at once.
 */
package unnamed;

import android.os.SystemClock;

public final class DelayedTask extends ScheduledRunnable {
    public final int taskType;
    public final Object target;

    @Override
    public final void execute() {
        switch (this.taskType) {
            case 0:
                EngagementTracker engagement = (EngagementTracker) this.target;
                ((ActivityTracker) engagement.owner).checkState();
                // The clock.getClass() calls only dereference clock, so a null clock throws before
                // any time is read.
                ScopedComponent component = (ActivityTracker) engagement.owner;
                ((ConfigProvider2) component.host).clock.getClass();
                engagement.update(SystemClock.elapsedRealtime(), false, false);
                ConfigProvider2 host = (ConfigProvider2) component.host;
                SessionRecorder recorder = host.getSessionRecorder();
                host.clock.getClass();
                recorder.recordTime(SystemClock.elapsedRealtime());
                return;
            default:
                AppMeasurementUploadScheduler scheduler = (AppMeasurementUploadScheduler) this.target;
                scheduler.unscheduleUpload();
                scheduler.getLogger().verbose.log("Starting upload from DelayedRunnable");
                scheduler.uploadLauncher.startUpload();
                return;
        }
    }

    public DelayedTask(Object target, CallbackHolder2 holder, int type) {
        super(holder);
        this.taskType = type;
        this.target = target;
    }
}
