/*
 * Runs the flow for turning off the licensing-log driving mode from the insights fragment. accept2
 * takes an activity result and, if a driving mode other than NONE is set, shows a Yes/No dialog
 * whose Yes button gets a new handler for the same fragment. That handler's onPositiveClick resets
 * the mode on the fragment and sends an update setting the mode to NONE. run, used as a Runnable,
 * picks the trip filter user type from the persona and driving mode and posts it to the main
 * thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import com.afollestad.materialdialogs.DialogAction
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.Constant

class LicensingLogsActionHandler(val insightsFragment: FragInsightsMe) : Runnable, ActivityResultConsumer,
    DialogButtonCallback,
    DialogButtonHandler {

    /**
     * The cast throws ClassCastException if the result is not an ActivityResult.
     */
    override fun accept2(result: Any?) {
        (result as ActivityResult)
        if (insightsFragment.activity == null) return
        val drivingMode = App.getDrivingMode()
        val none = Constant.DrivingModeType.NONE.id
        // With the mode already NONE there is nothing to deactivate, so no dialog is shown.
        if (drivingMode == none) return
        val builder = AlertDialogBuilder(insightsFragment.requireActivity())
        // Neither back nor an outside touch closes the dialog, so the user has to pick Yes or No.
        builder.cancelable = false
        builder.canceledOnTouchOutside = false
        builder.title = "Deactivate Licensing Logs?"
        builder.setMessage("Have you met state licensing requirements and no longer need to log trips?")
        builder.positiveText = "Yes"
        builder.onPositive = LicensingLogsActionHandler(insightsFragment)
        builder.negativeText = "No"
        builder.onNegative = DismissCallback(14)
        builder.show()
    }

    override fun onPositiveClick(
        dialog: com.afollestad.materialdialogs.MaterialDialog,
        which: DialogAction
    ) {
        // The dialog is dismissed first, so it closes even when the checks below return early.
        dialog.dismiss()
        if (insightsFragment.activity == null || !insightsFragment.canUpdateDrivingMode()) return
        // The fragment is reset before the request is sent; the response goes to a CallbackHandler
        // that also gets the request.
        insightsFragment.onDrivingModeReset()
        val request = CommonRequest()
        request.userId = insightsFragment.currentUserId()
        request.personaId = App.getPersonaId().id.toString()
        request.drivingModeType = Constant.DrivingModeType.NONE.id
        insightsFragment.activity
        ApiClient.forOtozen().updateDrivingMode(request).subscribe(CallbackHandler(insightsFragment, request, false, 27))
    }

    // Works out which trip log filter applies and hands it to the main thread; null when none applies.
    override fun run() {
        // A parent persona gets SR when the mode is SR, or when it is NONE and the user has trips;
        // for example, a parent with mode NONE and zero trips gets null.
        val userType: FilterModel.UserType? =
            if (App.isParentPersona) {
                val sr = Constant.DrivingModeType.SR
                if (App.getDrivingMode() == sr.id) {
                    FilterModel.UserType.SR
                } else if (App.getDrivingMode() == Constant.DrivingModeType.NONE.id &&
                    App.tripDatabase.getMyTripOtoZenDao().countTripsByDate(App.getUserId()) != 0
                ) {
                    FilterModel.UserType.SR
                } else {
                    null
                }
            } else {
                val personaId = App.getPersonaId()
                // Only teen drivers and non-drivers can get SD, following the same rule with SD
                // mode and countTripsById; every other persona gets null.
                if (personaId != null && (personaId == Constant.PersonaID.TEEN_DRIVER || personaId == Constant.PersonaID.NON_DRIVER)) {
                    if (App.getDrivingMode() == Constant.DrivingModeType.SD.id) {
                        FilterModel.UserType.SD
                    } else if (App.getDrivingMode() == Constant.DrivingModeType.NONE.id &&
                        App.tripDatabase.getMyTripOtoZenDao().countTripsById(App.getUserId()) != 0
                    ) {
                        FilterModel.UserType.SD
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        // Posted even when userType is null, so the task on the main thread has to handle the
        // no-filter case.
        Handler(Looper.getMainLooper()).post(UiEventTask(21, userType, insightsFragment))
    }
}
