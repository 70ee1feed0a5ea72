/*
 * Turns a pending AppsFlyer screen request into an action on the home map fragment, either
 * clicking one of its buttons or launching ActTripDetail for a buddy on a chosen tab. run acts
 * only when actionType is 14. It casts target, firstArg and secondArg to the fragment, the
 * requested screen type and the pending screen that holds the tab index. After acting, most
 * branches reset App.instance.appsFlyScreen to a fresh AppsFlyScreen so the request is not
 * repeated. The three buddy alert types keep it when the buddy is found, leaving
 * AppsFlyScreenAction to click the alert row and clear it.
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

/** Opens the screen an AppsFlyer deep link names on the home screen (kind 14 of MultiActionRunnable, which nothing of the app builds). */
class AppsFlyScreenTask(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        // Any other actionType does nothing.
        when (actionType) {
            14 -> {
                val home = target as BuddiesMapFragment
                val screenType = firstArg as AppsFlyScreenTypes
                val appsFlyScreen = secondArg as AppsFlyScreen?
                if (screenType == AppsFlyScreenTypes.ADD_BUDDY) {
                    home.addBuddyImage!!.performClick()
                    App.instance.appsFlyScreen = AppsFlyScreen()
                } else if (screenType == AppsFlyScreenTypes.SOS_BUTTON) {
                    // The SOS click happens only while the SOS button is visible and no other SOS
                    // alert is showing, but the request is cleared either way.
                    if (home.sosImage!!.getVisibility() == View.VISIBLE) {
                        if (!App.isOtherSOSIsActiveAlertShowing()) {
                            home.sosImage!!.performClick()
                        }
                    }
                    App.instance.appsFlyScreen = AppsFlyScreen()
                } else if (screenType == AppsFlyScreenTypes.OTHER_NOTIFICATIONS) {
                    home.notificationImage!!.performClick()
                    App.instance.appsFlyScreen = AppsFlyScreen()
                } else if (screenType == AppsFlyScreenTypes.ME_SCREEN || screenType == AppsFlyScreenTypes.ME_SCREEN_DND || screenType == AppsFlyScreenTypes.ME_SCREEN_PRIVACY || screenType == AppsFlyScreenTypes.ME_SCREEN_NEXT_TRIP_MODE) {
                    // Looks up the current user in buddyList with indexOf, so the match depends on
                    // how GetBuddyData defines equality.
                    val getBuddyData = GetBuddyData()
                    getBuddyData.userBuddyId = App.currentUserId()
                    val indexOf = home.buddyList.indexOf(getBuddyData)
                    // secondArg must be non-null here; its tabIndex picks the tab ActTripDetail
                    // opens on.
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
                    // Next trip mode stays pending after a successful lookup; every other
                    // me-screen type, and any failed lookup, clears it.
                    if (screenType != AppsFlyScreenTypes.ME_SCREEN_NEXT_TRIP_MODE || indexOf == -1) {
                        App.instance.appsFlyScreen = AppsFlyScreen()
                    }
                } else if (screenType == AppsFlyScreenTypes.BUDDY_LIVE_SCREEN || screenType == AppsFlyScreenTypes.BUDDY_NOTIFY_ME || screenType == AppsFlyScreenTypes.BUDDY_GIVE_ACCESS || screenType == AppsFlyScreenTypes.BUDDY_TRIP_ALERT || screenType == AppsFlyScreenTypes.BUDDY_REAL_TIME_SPEED_ALERT || screenType == AppsFlyScreenTypes.BUDDY_PHONE_USAGE_ALERT) {
                    val getBuddyData = GetBuddyData()
                    // With no buddy id in the pending request, the search uses the current user
                    // with isCheckAnyOtherBuddy set. Otherwise it uses the requested buddy id from
                    // App, not from secondArg.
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
                    // Only the live, notify-me and give-access types, or a failed lookup, clear
                    // here; the trip, speed and phone-usage alert types stay pending for
                    // AppsFlyScreenAction.
                    if (screenType == AppsFlyScreenTypes.BUDDY_LIVE_SCREEN || screenType == AppsFlyScreenTypes.BUDDY_NOTIFY_ME || screenType == AppsFlyScreenTypes.BUDDY_GIVE_ACCESS || indexOf == -1) {
                        App.instance.appsFlyScreen = AppsFlyScreen()
                    }
                }
            }
        }
    }
}
