/*
 * Ties a StepCountTracker to an OffTheGridTask created with the tag "StepCountTracker". On
 * onAllowed, a tracker that reports running is started again. On onBlocked, a running tracker has
 * its listeners unregistered and is then reset.
 */
package unnamed;

import com.dortelor.sdk.offthegrid.n;

final class StepCountTrackerCallback extends OffTheGridTask {

    final StepCountTracker tracker;

    public StepCountTrackerCallback(StepCountTracker stepCountTracker, TaskScheduler deviceStateModuleListeners, n offTheGridGuard) {
        super(deviceStateModuleListeners, "StepCountTracker", offTheGridGuard);
        tracker = stepCountTracker;
    }

    @Override
    public final void onAllowed(EventInfo<LocationStatus> eventInfo) {
        if (tracker.isRunning()) {
            StepCountTracker.start(tracker);
        }
    }

    @Override
    public final void onBlocked(EventInfo<LocationStatus> eventInfo) {
        // Blocking unregisters and resets only when isRunning reports true.
        if (tracker.isRunning()) {
            StepCountTracker.unregisterListeners(tracker);
            StepCountTracker.reset(tracker);
        }
    }
}
