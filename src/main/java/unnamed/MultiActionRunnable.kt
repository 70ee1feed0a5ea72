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

/**
 * Runs one of many unrelated actions chosen by actionType; target, firstArg and secondArg are cast
 * to types that depend on that code, so a mismatched pair fails with ClassCastException inside
 * run().
 */
class MultiActionRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                TaskDispatcher.dispatch(target as TaskDispatcher, firstArg as DispatchJob, secondArg as DispatchListener)
            }
            1 -> {
                val dashboard: ActBase = target as ActDashboard
                val userBuddyId = firstArg as String?
                if (userBuddyId != null && !userBuddyId.isEmpty()) {
                    val intent = secondArg as Intent
                    val pushId = intent.getStringExtra("push_id")
                    val buddyName = Strings.nullToEmpty(intent.getStringExtra("buddy_name"))
                    // The push notification is cleared only when a push id is present.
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
                    builder.setListener(LocationRequestAction(dashboard, history, buddyName, 2))
                    builder.show()
                }
            }
            2 -> {
                val driveScore = target as ActMyDriveScore
                val width = driveScore.popupAnchorLayout.getWidth()
                val list: View = firstArg as RecyclerView
                // Aligns the popup's right edge 10dp inside the anchor; with anchor 400px, list
                // 200px and 10dp = 30px, x = 170.
                val x = width - list.getWidth() - AppUtils.dpToPx(10.0f, driveScore).toInt()
                driveScore.popupAnchorLayout.getWidth()
                list.getWidth()
                val anchor = driveScore.popupAnchorLayout
                (secondArg as PopupWindow).update(anchor, x, 1, -2, -2)
            }
            3 -> {
                val buddy = target as GetBuddyData
                val closeScreen = firstArg as UserNotInATripCloseScreen
                val activity: Activity = secondArg as ActNewOtoTell
                // Closes only for the matching buddy (case-insensitive) when the user type is "1"
                // or busy mode is not "0".
                if (buddy.buddyId.equals(closeScreen.buddyId, ignoreCase = true)
                    && (closeScreen.userType == "1" || closeScreen.busyMode != "0")
                ) {
                    activity.finish()
                }
            }
            4 -> {
                val blurBitmap = UiUtils.blurBitmap(target as Bitmap)
                val holder = firstArg as BlurredImageHolder
                holder.bitmap = blurBitmap
                UiUtils.postBlurResult(holder)
                (secondArg as ExecutorService).shutdown()
            }
            6 -> {
                val manager = target as CleverTapTracker
                val instance = secondArg as AppsFlyerLib
                val context = firstArg as Context?
                val client = manager.getCleverTapApi(context)
                if (client != null) {
                    val cleverTapId = client.cleverTapID
                    if (cleverTapId != null && context != null) {
                        instance.setCustomerIdAndLogSession(cleverTapId, context)
                    }
                }
            }
            14 -> {
                val home = target as HomeFragment
                val screenType = firstArg as AppsFlyScreenTypes
                val appsFlyScreen = secondArg as AppsFlyScreen?
                if (screenType == AppsFlyScreenTypes.ADD_BUDDY) {
                    home.addBuddyButton.performClick()
                    App.instance.appsFlyScreen = AppsFlyScreen()
                } else if (screenType == AppsFlyScreenTypes.SOS_BUTTON) {
                    // SOS is clicked only when the button is visible and no other SOS alert is
                    // showing; the pending screen is reset either way.
                    if (home.sosButton.getVisibility() == View.VISIBLE) {
                        if (!App.isOtherSOSIsActiveAlertShowing()) {
                            home.sosButton.performClick()
                        }
                    }
                    App.instance.appsFlyScreen = AppsFlyScreen()
                } else if (screenType == AppsFlyScreenTypes.OTHER_NOTIFICATIONS) {
                    home.otherNotificationsButton.performClick()
                    App.instance.appsFlyScreen = AppsFlyScreen()
                } else if (screenType == AppsFlyScreenTypes.ME_SCREEN || screenType == AppsFlyScreenTypes.ME_SCREEN_DND || screenType == AppsFlyScreenTypes.ME_SCREEN_PRIVACY || screenType == AppsFlyScreenTypes.ME_SCREEN_NEXT_TRIP_MODE) {
                    val getBuddyData = GetBuddyData()
                    getBuddyData.userBuddyId = App.currentUserId()
                    // indexOf relies on GetBuddyData equality; -1 means the entry is absent and
                    // nothing is launched.
                    val indexOf = home.buddyList.indexOf(getBuddyData)
                    // Throws NullPointerException if appsFlyScreen is null, even when the buddy is
                    // not found.
                    val tabIndex = appsFlyScreen!!.tabIndex
                    if (indexOf != -1) {
                        try {
                            val intent = Intent(home.getBaseActivity(), ActTripDetail::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            intent.putExtra("data", home.buddyList[indexOf] as Serializable)
                            intent.putExtra("tabIndex", tabIndex)
                            home.tripDetailLauncher.launch(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // NEXT_TRIP_MODE keeps the pending screen after a successful launch; every
                    // other ME type, or a missing entry, resets it.
                    if (screenType != AppsFlyScreenTypes.ME_SCREEN_NEXT_TRIP_MODE || indexOf == -1) {
                        App.instance.appsFlyScreen = AppsFlyScreen()
                    }
                } else if (screenType == AppsFlyScreenTypes.BUDDY_LIVE_SCREEN || screenType == AppsFlyScreenTypes.BUDDY_NOTIFY_ME || screenType == AppsFlyScreenTypes.BUDDY_GIVE_ACCESS || screenType == AppsFlyScreenTypes.BUDDY_TRIP_ALERT || screenType == AppsFlyScreenTypes.BUDDY_REAL_TIME_SPEED_ALERT || screenType == AppsFlyScreenTypes.BUDDY_PHONE_USAGE_ALERT) {
                    val getBuddyData = GetBuddyData()
                    // An empty userBuddyId means no buddy was named, so the lookup uses the
                    // current user and allows matching any other buddy.
                    if (App.instance.appsFlyScreen.userBuddyId.isEmpty()) {
                        getBuddyData.isCheckAnyOtherBuddy = true
                        getBuddyData.userBuddyId = App.currentUserId()
                    } else {
                        getBuddyData.userBuddyId = App.instance.appsFlyScreen.userBuddyId
                    }
                    val indexOf = home.buddyList.indexOf(getBuddyData)
                    val tabIndex = appsFlyScreen!!.tabIndex
                    if (indexOf != -1) {
                        try {
                            val intent = Intent(home.getBaseActivity(), ActTripDetail::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            intent.putExtra("data", home.buddyList[indexOf] as Serializable)
                            intent.putExtra("tabIndex", tabIndex)
                            home.tripDetailLauncher.launch(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The three alert types keep the pending screen after a launch; the other
                    // buddy types, or a missing entry, reset it.
                    if (screenType == AppsFlyScreenTypes.BUDDY_LIVE_SCREEN || screenType == AppsFlyScreenTypes.BUDDY_NOTIFY_ME || screenType == AppsFlyScreenTypes.BUDDY_GIVE_ACCESS || indexOf == -1) {
                        App.instance.appsFlyScreen = AppsFlyScreen()
                    }
                }
            }
            15 -> {
                val pushNavigation = target as PushNavigationClass
                val fragment = firstArg as SettingsFragment2
                val binding = secondArg as SpotlightBinding
                pushNavigation.activity = fragment.getBaseActivity()
                pushNavigation.spotLightView = binding.spotLightTarget as TextView
                pushNavigation.spotLightDialogTop = true
                // A clone is navigated, so later changes to pushNavigation do not affect it.
                UiUtils.navigatePush(pushNavigation.clone())
            }
            20 -> {
                val stateHolder = (target as SelectionTask).stateHolder
                val key = firstArg as String
                val state = stateHolder.state as SelectionState
                state.selectedKey = key
                val item = secondArg as SelectableItem
                val content = item.getContent()
                val controller = state.controller
                // The cache is updated and a refresh forced only when content exists; refresh()
                // runs either way.
                if (content != null) {
                    controller.registry.cache.itemsByIndex.put(item.getPosition(), content)
                    controller.needsRefresh = true
                }
                controller.refresh()
            }
            22 -> {
                Dortelor.n(target as Dortelor, firstArg as String, secondArg as OnInitCallback.InitIssue)
            }
            23 -> {
                FailureReporter.report(target as FailureReporter, firstArg as Exception, secondArg as String)
            }
            else -> {
                UploadResultDispatcher.dispatch(
                    target as UploadResultDispatcher,
                    firstArg as UploadRequest,
                    secondArg as EventUploadResult.ResultType
                )
            }
        }
    }
}
