/*
 * For type 8, reads the labels, driver, callback and position from a DriveHistoryTask and passes
 * them, with the loaded dates, to a CommuteTotalsTask. That task runs as a completable on the
 * background scheduler. Any other type does nothing.
 */
package unnamed

import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass

/**
 * Hands loaded drive-history dates to a background DriveHistoryAction (CommuteTotalsTask), moved out of
 * ContextMessageRunnable (type 8; nothing builds that type in this build).
 */
class DriveHistoryDispatchTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (type) {
            8 -> {
                val task = target as DriveHistoryTask
                val commuteAllStartEndDateClass = payload as CommuteAllStartEndDateClass?
                val dateLabels = task.dateLabels as Array<String>?
                val valueLabels = task.valueLabels as Array<String>?
                val driver = task.driver as TeenDriverModel?
                val callback = task.callback as ClickHandler?
                val position = task.position
                // The payload, label arrays, driver and callback may each be null, and each is
                // passed on unchanged.
                val action = CommuteTotalsTask(commuteAllStartEndDateClass, dateLabels, valueLabels, position, driver, callback)
                // runOn chooses the background scheduler, and execute starts the work.
                CompletableFromTask(action, 0).runOn(BackgroundSchedulers.background).execute()
            }
        }
    }
}
