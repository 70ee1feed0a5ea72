/*
 * Runnable that casts primary to TaskManager and secondary to ScheduledTask, then passes both with
 * flag to TaskManager.a.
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
import com.dortelor.sdk.task.TaskManager

// Task manager schedule step, moved out of SwitchingRunnable (its else case, which nothing constructs).
class TaskManagerScheduleRunnable(@JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val flag: Boolean) : Runnable {
    override fun run() {
        // flag is forwarded unchanged; a wrong type in primary or secondary throws here.
        TaskManager.a(primary as TaskManager, secondary as ScheduledTask, flag)
        return
    }
}
