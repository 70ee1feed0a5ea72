/*
 * Handles one activity lifecycle event on the tracker's main thread. Mode 0 is a pause and any
 * other mode is a resume. A pause posts a delayed runnable into the shared ActivityState. A resume
 * cancels that runnable, restarts the timer when measurement is enabled or a session is pending,
 * and clears the pending-session flag. The tracker, timer, state and overlay are all reached
 * through `owner`, and each path first asserts the main thread and calls ensureReady.
 */
package unnamed;

public final class ActivityLifecycleTask implements Runnable {
    public final ActivityTracker owner;
    public final long timestamp;
    public final int mode;

    @Override
    public final void run() {
        // Only 0 selects the pause path. Every other value, not just 1, falls through to the
        // resume path.
        switch (this.mode) {
            case 0: {
                ActivityTracker tracker = this.owner;
                tracker.assertMainThread();
                tracker.ensureReady();
                tracker.getLogger().infoLog.logWithValue("Activity paused, time", timestamp);
                ActivityState state = tracker.activityState;
                ActivityTracker stateTracker = (ActivityTracker) state.tracker;
                ((AppController) stateTracker.appController).settings.getClass();
                long now = System.currentTimeMillis();
                // The pause is handled after a short delay so that a quick resume can cancel it.
                DelayedRunnable pending = new DelayedRunnable(state, now, timestamp);
                // The runnable is stored in state.pendingRunnable so that the resume path can pass
                // this same instance to removeCallbacks. A resume 500 ms after the pause removes
                // it; with no resume it runs 2000 ms after posting.
                state.pendingRunnable = pending;
                stateTracker.handler.postDelayed(pending, 2000L);
                // The upload scheduler is reset only while the measurement config reports enabled.
                if (((AppController) tracker.appController).measurementConfig.isEnabled()) {
                    ((UploadScheduler) tracker.timer.scheduler).reset();
                }
                return;
            }
            default: {
                ActivityTracker tracker = this.owner;
                tracker.assertMainThread();
                tracker.ensureReady();
                tracker.getLogger().infoLog.logWithValue("Activity resumed, time", timestamp);
                AppController controller = (AppController) tracker.appController;
                // This flag decides where the pending-session marker is read from: the in-memory
                // field on the tracker, or the stored preference.
                boolean sessionInMemory = controller.measurementConfig.getFlag(null, ConfigKey.SESSION_STATE_IN_MEMORY);
                MeasurementConfig config = controller.measurementConfig;
                ActivityTimer timer = tracker.timer;
                if (sessionInMemory) {
                    if (config.isEnabled() || tracker.pendingMeasurementSession) {
                        ((ActivityTracker) timer.tracker).assertMainThread();
                        ((UploadScheduler) timer.scheduler).reset();
                        // Start and resume times are set to the same event timestamp, so the timer
                        // restarts from this resume.
                        timer.startTime = this.timestamp;
                        timer.resumeTime = this.timestamp;
                    }
                } else if (config.isEnabled() || tracker.getPrefs().pendingMeasurementSessionPref.get()) {
                    ((ActivityTracker) timer.tracker).assertMainThread();
                    ((UploadScheduler) timer.scheduler).reset();
                    timer.startTime = this.timestamp;
                    timer.resumeTime = this.timestamp;
                }

                ActivityState state = tracker.activityState;
                ActivityTracker stateTracker = (ActivityTracker) state.tracker;
                stateTracker.assertMainThread();
                DelayedRunnable pending = (DelayedRunnable) state.pendingRunnable;
                // The value is null when no pause has posted a runnable, and then there is nothing
                // to cancel.
                if (pending != null) {
                    stateTracker.handler.removeCallbacks(pending);
                }

                // Both the preference and the field are cleared, so whichever store the flag at 36
                // selects next time reads false.
                stateTracker.getPrefs().pendingMeasurementSessionPref.set(false);
                stateTracker.assertMainThread();
                stateTracker.pendingMeasurementSession = false;
                // A retry needs both the config flag and triggerEnabled in the config settings.
                if (((AppController) stateTracker.appController).measurementConfig.getFlag(null, ConfigKey.TRIGGER_URI_FOREGROUND_RETRY) && stateTracker.getConfigSettings().triggerEnabled) {
                    stateTracker.getLogger().infoLog.logMessage("Retrying trigger URI registration in foreground");
                    stateTracker.getConfigSettings().registerTriggerUri();
                }

                OverlayWrapper overlay = tracker.overlayWrapper;
                ((ActivityTracker) overlay.tracker).assertMainThread();
                ActivityTracker overlayTracker = (ActivityTracker) overlay.tracker;
                // The last check uses the current wall-clock time, not the event timestamp, and is
                // recorded only while the controller is tracking.
                if (((AppController) overlayTracker.appController).isTracking()) {
                    overlay.setLastCheck(System.currentTimeMillis());
                }
                return;
            }
        }
    }

    public ActivityLifecycleTask(ActivityTracker owner, long timestamp, int mode) {
        super();
        this.mode = mode;
        this.timestamp = timestamp;
        this.owner = owner;
    }
}
