/*
 * Runs the action picked by actionType, and only 15 is handled. For 15, the push navigation in
 * target gets the profile fragment's base activity, the spotlight binding's target view and a
 * top-placed spotlight dialog, and a clone of it is then scheduled. Any other type does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.google.common.base.Strings
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.eventbus.messages.UserNotInATripCloseScreen
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.helper.Constant.AppsFlyScreenTypes
import com.dortelor.sdk.OnInitCallback
import com.dortelor.sdk.Dortelor
import com.dortelor.sdk.events.controlmessageextras.EventUploadResult
import java.io.Serializable
import java.util.concurrent.ExecutorService

/** Starts a push navigation with the settings spotlight (kind 15 of MultiActionRunnable, which nothing of the app builds). */
class SettingsSpotlightTask(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            15 -> {
                // Each cast throws ClassCastException when its argument is of another type, and a
                // null argument fails too.
                val pushNavigation = target as PushNavigationClass
                val fragment = firstArg as ProfileFragment
                val binding = secondArg as SpotlightBinding
                pushNavigation.activity = fragment.getBaseActivity()
                pushNavigation.spotLightView = binding.spotLightTarget as TextView
                pushNavigation.spotLightDialogTop = true
                // The fields are set before clone() is called, so the scheduled object is taken
                // from the filled-in navigation and pushNavigation itself is not scheduled.
                AppUtils.scheduleNavigationPush(pushNavigation.clone())
            }
        }
    }
}
