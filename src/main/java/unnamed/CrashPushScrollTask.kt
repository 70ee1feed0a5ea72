/*
 * Acts on a crash push while an emergency dispatch fragment is shown. If the push type is
 * EMERGENCY_CRASH and an SOS is launched or in progress, its action string is matched against the
 * CrashScreenActionType entries. For SOS_TEST_BUTTON, the dispatch scroll view is scrolled to the
 * y offset of the root view's height, and a SosTestScrollRunnable is posted on it. On every
 * branch, the fragment's pushNavigation is cleared at the end.
 */
package unnamed

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.BuddyStartEndDrivePush
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen
import com.bellezo.app.eventbus.messages.RefreshBuddySafetyPermissionStatus
import com.bellezo.app.eventbus.messages.RefreshTripBaseCountPerBuddy
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.eventbus.messages.UpdateTripObjectAfterChange
import com.bellezo.app.framework.ETALocationRequest
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.framework.insights.viewmodels.SharedInsightsViewModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.fragments.insights.FragInsightsBuddy
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.CrashScreenActionType
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType

/**
 * Crash push with the SOS test action: scrolls the emergency dispatch screen to its end. Nothing
 * in the app constructs this kind. Moved out of UiEventTask kind 15.
 */
class CrashPushScrollTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        // === CleverTapCrashEvent ===
        val push = target as PushNavigationClass
        val frag = payload as EmergencyDispatchFragment
        // Any other push type, or no SOS running, skips straight to clearing pushNavigation.
        if (NotificationTypeCompanion.fromMessage(push.type) == NotificationType.EMERGENCY_CRASH
            && (TripState2.isSosLaunched() || TripState2.isSosInProgress())
        ) {
            val pushActionType = push.pushActionType
            // NONE is the fallback: an action string that matches no entry's message leaves it in
            // place, so nothing scrolls.
            var actionType = CrashScreenActionType.NONE
            for (entry in CrashScreenActionType.entries) {
                // The first entry whose message equals the push's action string wins.
                if (entry.message == pushActionType) {
                    actionType = entry
                    break
                }
            }
            if (actionType == CrashScreenActionType.SOS_TEST_BUTTON) {
                val binding = frag.views
                // The views may already be gone; then nothing scrolls, but pushNavigation is still
                // cleared.
                if (binding != null) {
                    val height = binding.root.height
                    val scrollView = binding.scrollEmergencyDispatch as NestedScrollView
                    scrollView.scrollTo(0, height)
                    // Posting queues SosTestScrollRunnable on the scroll view's message queue, so
                    // it runs after this scrollTo call returns.
                    scrollView.post(SosTestScrollRunnable(push, frag, binding, 15))
                }
            }
        }
        // Cleared on every path, including when nothing matched, so the fragment holds no push
        // once this task has run.
        frag.pushNavigation = null
    }
}
