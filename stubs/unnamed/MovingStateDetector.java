// Stand-in for the driving-detection SDK's moving-state detector: keeps whether the device moves and since when, as its off-the-grid and activity subscribers report it.
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;


public class MovingStateDetector {
    private final TaskScheduler taskScheduler;
    private boolean moving;
    private boolean stopped;
    private long changedAt;
    private final AtomicReference<TripState> stateHolder = new AtomicReference<>();
    private final DetectorLog logger = new DetectorLog();
    private volatile boolean enabled = true;
    private boolean forced;
    private TagEntry forcedTag;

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

    // Forces the moving state (the tag entry names why), until a stop or its timeout.
    static void startForced(MovingStateDetector detector, TagEntry tagEntry) {
        synchronized (detector) {
            detector.forced = true;
            detector.forcedTag = tagEntry;
        }
    }

    static void setForced(MovingStateDetector detector, boolean timedOut) {
        synchronized (detector) {
            detector.forced = false;
            detector.forcedTag = null;
        }
    }

    // The timed-out state moves on to its stopped state, if it is still the current one.
    static void onTimeout(MovingStateDetector detector, MovingStateTimeout timeout) {
        synchronized (detector) {
            if (detector.stateHolder.get() == timeout.state) {
                applyTripState(detector, new StoppedState(timeout.state.getContext(), timeout.state, timeout.state.getSettings(), null, timeout.time));
            }
        }
    }

    static boolean isEnabled(MovingStateDetector detector) {
        return detector.enabled;
    }

    static DetectorLog getLogger(MovingStateDetector detector) {
        return detector.logger;
    }

    static AtomicReference<TripState> getStateHolder(MovingStateDetector detector) {
        return detector.stateHolder;
    }

    static void applyTripState(MovingStateDetector detector, TripState state) {
        synchronized (detector) {
            detector.stateHolder.set(state);
            detector.moving = !(state instanceof StoppedState);
            detector.changedAt = state.getTime();
        }
    }

    public static final class DetectorLog {
        public void error(String msg) {
            Log.e("MovingStateDetector", msg);
        }
    }
}
