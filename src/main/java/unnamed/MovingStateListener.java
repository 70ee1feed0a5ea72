/*
 * Reacts to each ActivityEvent for a MovingStateDetector. It first cancels the detector's pending
 * work, then calls schedule(null) on the detector's TaskScheduler, and calls notifyStopped only
 * when that returns true.
 */
package unnamed;

final class MovingStateListener extends BaseLocationTask<ActivityEvent> {
    final MovingStateDetector owner;

    public MovingStateListener(MovingStateDetector motionStateDetector, TaskScheduler taskScheduler) {
        super(taskScheduler, "MovingStateDetector");
        this.owner = motionStateDetector;
    }

    @Override
    public final void onEvent(EventInfo<ActivityEvent> eventInfo) {
        var motionStateDetector = this.owner;
        MovingStateDetector.cancelPending(motionStateDetector);
        var scheduled = MovingStateDetector.getTaskScheduler(motionStateDetector).schedule(null);
        if (scheduled) {
            MovingStateDetector.notifyStopped(motionStateDetector);
        }
    }
}
