/*
 * Handles the result of the request that saves a driving mode for DrivingLogFragment. The
 * subscription's Disposable is added to the fragment's disposables, an error hides the loader and
 * shows a generic toast, and a successful response flips the driving-log icon, stores the mode,
 * sets the next trip mode and sends analytics events. drivingMode is a shared Ref, so the value
 * used is whatever it holds when the response arrives.
 */
package unnamed

import io.reactivex.disposables.Disposable

import android.widget.ImageView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.helper.Constant
import kotlin.jvm.internal.Ref
import velretor.com.blellibrary.clever.CleverTapConstant

class DrivingModeObserver(
    private val fragment: DrivingLogFragment,
    // Use a Ref to hold the current drivingMode value.
    private val drivingMode: Ref.ObjectRef<String>
) : SingleCallback {

    /**
     * Adding the Disposable to fragment.disposables lets the fragment dispose this request
     * together with its other subscriptions.
     */
    override fun onResult(d: Disposable) {
        // Add the disposable returned by the subscription.
        fragment.disposables.add(d)
    }

    override fun onError(e: Throwable) {
        // Hide the loading indicator and display an error message.
        fragment.hideLoader()
        // The toast is skipped when the fragment is no longer attached to an activity.
        if (fragment.activity != null) {
            AppUtils.showToastOnMain(
                fragment.activity,
                fragment.getString(R.string.sorry_something_went_wrong)
            )
        }
    }

    override fun onSuccess(obj: Any) {
        val bmc = obj as CommonClass
        fragment.hideLoader()
        if (bmc.success) {
            // Toggle the icon state.
            val currentSelected = (fragment.binding?.imgDrivingLog as ImageView?)?.isSelected
            // The icon's selected state is flipped only after the server confirms the change, and
            // it is not touched on failure.
            fragment.setIconsSelected(!currentSelected!!)

            // Build the mode event ID map.
            val hash = HashMap<String?, Any?>()
            // eModeId stays NONE unless the mode is SD or SR, the only two branches that change
            // it.
            var eModeId = CleverTapConstant.TripModule.TripEnum.NONE.message

            // Trip mode codes: SD sets "3", SR sets "2", and any other mode sets "1" for a
            // NON_DRIVER persona and "0" otherwise.
            if (drivingMode.element == Constant.DrivingModeType.SD.id) {
                hash["default_mode"] = CleverTapConstant.ProfileModule.DefaultModeEnum.SD.message
                eModeId = CleverTapConstant.TripModule.TripEnum.SD.message
                App.setNextTripMode("3")
            } else if (drivingMode.element == Constant.DrivingModeType.SR.id) {
                hash["default_mode"] = CleverTapConstant.ProfileModule.DefaultModeEnum.SR.message
                eModeId = CleverTapConstant.TripModule.TripEnum.SR.message
                App.setNextTripMode("2")
            } else {
                if (App.getPersonaID().id == Constant.PersonaID.NON_DRIVER.id) {
                    hash["default_mode"] =
                        CleverTapConstant.ProfileModule.DefaultModeEnum.RIDER.message
                    App.setNextTripMode("1")
                } else {
                    hash["default_mode"] =
                        CleverTapConstant.ProfileModule.DefaultModeEnum.DRIVER.message
                    App.setNextTripMode("0")
                }
            }

            // Save the selected driving mode.
            App.saveDrivingMode(drivingMode.element)

            // Send profile and licensing events.
            if (AppEventHelper.getInstance() != null) {
                AppEventHelper.sendProfileEvent(hash)
            }
            if (AppEventHelper.getInstance() != null) {
                AppEventHelper.sendLicensingLogStatus(
                    eModeId,
                    CleverTapConstant.ProfileModule.LicensingLogSourceEnum.PROFILE.message,
                    true
                )
            }
        } else {
            // A failed response shows the server's msg instead of the generic error text.
            if (fragment.activity != null) {
                AppUtils.showToastOnMain(fragment.activity, bmc.msg)
            }
        }
    }
}
