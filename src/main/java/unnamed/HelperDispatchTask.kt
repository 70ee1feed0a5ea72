/*
 * A stateless Runnable whose run hands all of its work to AppUtils.dispatchHelperTask. Every
 * instance behaves alike, so one can be posted to any executor or handler, and that work then runs
 * on whichever thread executes the task.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.IsPaidUserHideBottomTab
import com.bellezo.app.eventbus.messages.RefreshBuddy
import com.bellezo.app.eventbus.messages.RefreshNotification
import com.bellezo.app.eventbus.messages.RefreshNotificationCount
import com.bellezo.app.eventbus.messages.RefreshWeeklyDriveScore
import com.bellezo.app.framework.ExternalTriggerResponseModel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.Constant
import com.bellezo.app.proxy.TripSosEventManager
import com.dortelor.sdk.Dortelor
import io.fenteno.managers.PLYDiagnosticManager
import io.fenteno.managers.PLYSessionManager
import java.util.Calendar
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker as AnalyticsProvider

// Helper task dispatch, moved out of AnalyticsDispatchTask (its task id 4, which nothing constructs).
class HelperDispatchTask : Runnable {
    override fun run() {
        // No arguments are passed, so the helper task works only from state that AppUtils reaches
        // on its own.
        AppUtils.dispatchHelperTask()
    }
}
