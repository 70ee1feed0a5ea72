/*
 * Runnable that completes a TaskCompletionSource with the value returned by FirebaseMessaging.a().
 * The payload holds the completion source and the target holds the FirebaseMessaging instance. run
 * reports either that value or the exception thrown while getting it. The kind passed in is
 * stored, but run never reads it.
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
import com.bellezo.app.activities.location.labellocation.LocationEditAddressFragment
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
import com.bellezo.app.fragments.insights.BuddyInsightsFragment
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.CrashScreenActionType
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType

/**
 * FirebaseMessaging token request (library internal). Moved out of UiEventTask kind 11.
 */
class FirebaseTokenRequestTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * The work happens on whatever thread executes this Runnable. A caller waiting on the task
     * sees it complete only after a() has returned or thrown.
     */
    override fun run() {
        // === FirebaseMessaging token request ===
        val task = payload as TaskCompletionSource<String>
        // Both casts happen before the try, so a payload or target of the wrong type throws
        // ClassCastException out of run and the task is never completed.
        val firebaseMsg = target as FirebaseMessaging
        try {
            // Any failure is handed to the task, so callers of the token task always get
            // either a result or an error.
            task.setResult(firebaseMsg.a())
        } catch (e: Exception) {
            // Only Exception is caught here; an Error thrown by a() leaves run without completing
            // the task.
            task.setException(e)
        }
    }
}
