package unnamed

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper
import com.bellezo.app.fragments.insights.ReportTripListBottomSheet
import com.bellezo.app.fragments.onboarding.RelationShipBottom
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.framework.RelationshipModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import io.reactivex.functions.Action
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * One callback object for many screens; kind picks what each callback does and what target
 * holds: 0 and 1 the buddy row listener of InsightsMainFragment and DashboardFragment, 2 the
 * calendar meetings' background load, 4 the go-invisible confirmation of HideLocationFragment,
 * 5 the "Confirm You Are Safe" button of the SOS screen, 10 the geofence removal of GeofenceHelper,
 * 16 the return from the notification settings of NotificationSoundHelper, 17 the phone sign-in
 * of the typed code, 19 the relationship rows of RelationShipBottom, 21 the student rows of
 * SelectStudentBottomSheet, 22 the trip list rebuild of ReportTripListBottomSheet, 24 the worker
 * of SessionHolder.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : DialogInterface.OnClickListener,
    TaskCompletionListener, OnCompleteListener<Any?>, ActivityResultCallback<ActivityResult>,
    RelationshipClickListener, Action {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            4 -> {
                // A selected icon means the location is hidden now, so confirming shows it again.
                val fragment = target as HideLocationFragment
                fragment.updateBuddyStatus(!App.isGoInvisible(), CallbackHolder3(fragment, 8))
            }
            5 -> {
                // The user confirmed being safe, so the SOS alert is cancelled as a user cancel.
                TripSosEventManager.getInstance().cancelSos(CleverTapConstant.SOSCardModule.SOSCancelType.USER, "", null)
            }
        }
    }

    // ExecuteAsyncTask runs its start and finish steps on its IO scope, so the views are touched
    // from the main looper.
    override fun onStart() {
        val fragment = target as CalendarReminderFragment
        Handler(Looper.getMainLooper()).post { fragment.setupRecyclerView() }
    }

    // Runs off the main thread: the meetings' addresses are geocoded here, then their ETAs are
    // refreshed to those places.
    override fun doInBackground() {
        val fragment = target as CalendarReminderFragment
        fragment.resolveLocations()
        AppUtils.forEach(fragment.meetings, MeetingReminderAction(fragment, 0))
    }

    override fun onFinish() {
        val fragment = target as CalendarReminderFragment
        Handler(Looper.getMainLooper()).post {
            fragment.hideLoader()
            fragment.updateEmptyState()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            10 -> (target as GeofenceHelper).log("removeGeofences: " + task.isSuccessful)
            else -> {
                val request = target as PhoneVerificationRequest
                if (task.isSuccessful) {
                    (request.callback as SuccessCallback?)?.onSuccess()
                } else {
                    // The request's view is the number screen's (CallbackBridge); the code screen
                    // that signed in is the one its callback (CallbackHolder3 kind 11) holds. A
                    // wrong code gets the answer the phone login gives it, and the number stays.
                    val screen = ((request.callback as CallbackHolder3).target as SaveClickListener).target as UpdatePhoneVerificationFragment
                    screen.hideLoader()
                    if (task.exception is FirebaseAuthInvalidCredentialsException && screen.activity != null) {
                        val alert = AlertDialogBuilder(screen.requireActivity())
                        alert.setMessage(R.string.verification_code_invalid)
                        alert.setPositiveText(R.string.ok)
                        alert.show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        (target as NotificationSoundHelper).refreshSoundList()
    }

    override fun onRelationshipClicked(item: RelationshipModel, position: Int) {
        val sheet = target as RelationShipBottom
        // One row is selected at a time; Save is enabled once a row is picked.
        for (relationship in sheet.relationshipList) {
            relationship.isSelected = relationship === item
        }
        sheet.adapter.notifyDataSetChanged()
        sheet.saveButton.isEnabled = true
        sheet.saveButton.isSelected = true
    }

    // Runs on the background scheduler: the sheet's trips are read again for its report.
    override fun run() {
        val sheet = target as ReportTripListBottomSheet
        val dao = App.instance.tripDatabase.myTripOtoZenDao
        val weekly = sheet.weeklyReport
        val daily = sheet.dailyReport
        sheet.items.clear()
        if (weekly != null) {
            sheet.items.addAll(dao.queryTripsInRange(weekly.userId, weekly.startDate, weekly.endDate, sheet.getUserTypeFilter()))
        } else if (daily != null) {
            sheet.items.addAll(dao.queryTripsInRange(App.getUserId(), daily.tripDate, daily.tripDate + " 23:59:59", sheet.getUserTypeFilter()))
        }
    }
}
