/*
 * Runs one of several unrelated deferred actions chosen by actionType, reading its inputs from
 * three untyped slots that each branch casts to the types it needs. Type 1 asks the user on the
 * dashboard whether to send their current location to a buddy. Type 3 closes a chat screen when a
 * close event concerns its buddy. Type 6 gives the CleverTap ID to AppsFlyer, and type 22 passes
 * its slots to Dortelor.n. Any other actionType does nothing, and a slot holding the wrong type
 * makes its cast throw ClassCastException.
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

class MultiActionRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            1 -> {
                val dashboard: ActBase = target as ActDashboard
                // A null or empty firstArg skips the whole branch, so no notification is marked
                // seen and no dialog appears.
                val userBuddyId = firstArg as String?
                if (userBuddyId != null && !userBuddyId.isEmpty()) {
                    val intent = secondArg as Intent
                    val pushId = intent.getStringExtra("push_id")
                    // nullToEmpty keeps the message from reading "null is requesting..." when the
                    // buddy_name extra is missing.
                    val buddyName = Strings.nullToEmpty(intent.getStringExtra("buddy_name"))
                    // push_id is optional: without it the notification is not marked seen, but the
                    // dialog still shows and history.pushId stays null.
                    if (pushId != null && !pushId.isEmpty()) {
                        dashboard.markNotificationSeen(pushId)
                    }
                    val history = NotificationHistoryClass()
                    history.buddyName = buddyName
                    history.pushId = pushId
                    history.userId = App.currentUserId()
                    history.type = "60"
                    history.userBuddyId = userBuddyId
                    val builder = AlertDialogBuilder(dashboard)
                    builder.title = "Send Current Location"
                    builder.setMessage("$buddyName is requesting your current location.")
                    builder.cancelable = false
                    builder.cancelOnTouchOutside = false
                    builder.positiveText = "Send"
                    builder.negativeText = "Not now"
                    // The history record and buddy name go to the listener, so they are available
                    // when a dialog button is handled.
                    builder.setListener(LocationRequestAction(dashboard, history, buddyName, 2))
                    builder.show()
                }
            }
            3 -> {
                val buddy = target as GetBuddyData
                val closeScreen = firstArg as UserNotInATripCloseScreen
                val activity: Activity = secondArg as ActNewOtoTell
                // Example: a buddy id "AB12" matches "ab12" because case is ignored. The screen
                // then closes if userType is "1" or busyMode is anything but "0", while userType
                // "2" with busyMode "0" keeps it open.
                if (buddy.buddyId.equals(closeScreen.buddyId, ignoreCase = true)
                    && (closeScreen.userType == "1" || closeScreen.busyMode != "0")
                ) {
                    activity.finish()
                }
            }
            6 -> {
                val manager = target as CleverTapTracker
                val instance = secondArg as AppsFlyerLib
                // context may be null and is passed to getCleverTapApi as it is. AppsFlyer is only
                // called when the client, its ID and the context are all non-null.
                val context = firstArg as Context?
                val client = manager.getCleverTapApi(context)
                if (client != null) {
                    val cleverTapId = client.cleverTapID
                    if (cleverTapId != null && context != null) {
                        // The CleverTap ID becomes AppsFlyer's customer user ID, and a session is
                        // logged with it.
                        instance.setCustomerIdAndLogSession(cleverTapId, context)
                    }
                }
            }
            22 -> {
                Dortelor.n(target as Dortelor, firstArg as String, secondArg as OnInitCallback.InitIssue)
            }
        }
    }
}
