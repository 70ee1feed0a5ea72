/*
 * Delivers one queued player message on whatever thread runs this task. Unless the message was
 * cancelled, it passes the message's type and payload to its target's handleMessage, then marks
 * the message processed. Only payload is read, and it must be a QueuedMessage, so kind and target
 * play no part in run. An ExoPlaybackException from the handler is logged and leaves run wrapped
 * in an unchecked exception.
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
 * ExoPlayer player message delivery on an external thread (library internal). Moved out of UiEventTask kind 9.
 */
class ExternalPlayerMessageTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        // === Player message delivery on an external thread ===
        val message = payload as QueuedMessage
        try {
            // The cancel flag is read under the message's monitor, which also orders this
            // thread after the sender's writes. A cancelled message is not delivered.
            if (synchronized(message) { message.isCanceled }) return
            try {
                // Delivery happens outside the message's monitor, so the lock is held only for the
                // cancel check and not while the target's handler runs.
                message.target.handleMessage(message.type, message.payload)
            } finally {
                // The finally block marks the message processed whether handleMessage returns or
                // throws, and it runs before the catch below logs the error.
                message.markProcessed(true)
            }
        } catch (e: ExoPlaybackException) {
            // Only ExoPlaybackException is caught and logged here, so any other exception from the
            // handler propagates without this log line.
            PlayerLog.error("Unexpected error delivering message on external thread.", e)
            // Rethrown unchecked because run cannot declare checked exceptions.
            throw RuntimeException(e)
        }
    }
}
