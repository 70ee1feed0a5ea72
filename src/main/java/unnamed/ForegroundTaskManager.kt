package unnamed

import com.bellezo.app.activities.application.App

/**
 * The work started each time the app comes to the foreground (ForegroundObserver): the trip
 * detection's periodic check (TripWorkerPeriodic) is scheduled again, as after a reboot, so it
 * runs for a user who has not rebooted since installing.
 */
class ForegroundTaskManager {

    /** [onStarted], when given, runs once the work is scheduled. */
    fun start(onStarted: Runnable?) {
        TripController.getInstance().scheduleTripWorker(App.instance)
        onStarted?.run()
    }

    companion object {
        private val instance = ForegroundTaskManager()

        @JvmStatic
        fun getInstance(): ForegroundTaskManager = instance
    }
}
