/*
 * Optionally refreshes the screen's drive score first, then posts a SwitchingTask of kind 22
 * carrying the result to the score container, so that task runs only after this run has returned.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.SpotlightModel

// Drive score refresh of ActMyDriveScore, moved out of SwitchingRunnable (its case 1, which nothing constructs).
class DriveScoreRefreshRunnable(@JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val flag: Boolean) : Runnable {
    override fun run() {
        // primary must be an ActMyDriveScore; any other value makes this cast throw.
        val actMyDriveScore = primary as ActMyDriveScore
        if (flag) {
            actMyDriveScore.refreshDriveScore()
        }
        // secondary must be a DriveScoreResult, or this cast throws before anything is posted.
        actMyDriveScore.scoreContainer.post(SwitchingTask(22, actMyDriveScore, secondary as DriveScoreResult))
        return
    }
}
