/*
 * Forwards allowed and blocked location-status events to a MovingStateDetector, marking it moving
 * or still at each event's time, under a task the superclass names "MovingStateDetector".
 */
package unnamed;

final class MovingStateCallback extends OffTheGridTask {

    final MovingStateDetector detector;


    public MovingStateCallback(MovingStateDetector detector,
                               TaskScheduler task,
                               com.dortelor.sdk.offthegrid.n listener) {
        super(task, "MovingStateDetector", listener);
        this.detector = detector;
    }

    @Override
    public final void onAllowed(EventInfo<LocationStatus> event) {
        MovingStateDetector.onMoving(detector, event.getEventTime());
    }

    @Override
    public final void onBlocked(EventInfo<LocationStatus> event) {
        MovingStateDetector.onStill(detector, event.getEventTime());
    }
}
