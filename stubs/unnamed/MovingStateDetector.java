// Stand-in for the driving-detection SDK's moving-state detector: keeps whether the device moves and since when, as its off-the-grid and activity subscribers report it.
package unnamed;

public class MovingStateDetector {
    private final TaskScheduler taskScheduler;
    private boolean moving;
    private boolean stopped;
    private long changedAt;

    public MovingStateDetector(TaskScheduler taskScheduler) {
        this.taskScheduler = taskScheduler;
    }

    static synchronized void onMoving(MovingStateDetector detector, long time) {
        if (!detector.moving) {
            detector.moving = true;
            detector.changedAt = time;
        }
        detector.stopped = false;
    }

    static void onStill(MovingStateDetector detector, long time) {
        synchronized (detector) {
            if (detector.moving) {
                detector.moving = false;
                detector.changedAt = time;
            }
        }
    }

    // Drops the work queued last on the detector's scheduler.
    static void cancelPending(MovingStateDetector detector) {
        detector.taskScheduler.cancel();
    }

    static TaskScheduler getTaskScheduler(MovingStateDetector detector) {
        return detector.taskScheduler;
    }

    static void notifyStopped(MovingStateDetector detector) {
        synchronized (detector) {
            detector.moving = false;
            detector.stopped = true;
        }
    }
}
