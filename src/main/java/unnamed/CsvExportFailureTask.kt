/*
 * Reports a failed CSV export on the UI side. It takes the exception message from the payload and
 * looks up the export fragment's listener. If a listener exists, it shows an alert dialog with
 * that message on the listener's host fragment and then hides the host's loader. The target and
 * payload are cast without checks, so other types throw ClassCastException.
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
import com.bellezo.app.fragments.insights.FragInsightsBuddy
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.CrashScreenActionType
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType

/**
 * CSV export failure shown by the debug export screen. Nothing in the app constructs this kind.
 * Moved out of UiEventTask kind 0.
 */
class CsvExportFailureTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        // === CSV export failed ===
        val exportTask = target as TestDebugFragment
        // The message may be null; it is passed to setMessage as is.
        val message = (payload as Exception).message
        // With no listener attached, nothing happens, not even hiding the loader.
        val listener = exportTask.exportListener as CsvExportCallback?
        if (listener != null) {
            val host = listener.hostFragment as TestDebugFragment
            // A host without an activity gets no dialog, but its loader is still hidden below.
            if (host.activity != null) {
                val dialog = AlertDialogBuilder(host.activity)
                dialog.title = "CSV File"
                dialog.setMessage(message)
                dialog.positiveText = host.getString(R.string.ok)
                dialog.show()
            }
            // hideLoader runs after show(), on both the attached and the detached path.
            host.hideLoader()
        }
    }
}
