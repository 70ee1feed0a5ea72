/*
 * One listener class serves two sheet buttons, and the constructor used fixes which one. In toggle
 * mode it flips imgHighSpeedAlert's selected state and restyles through the sheet's static style
 * methods. In save mode it reads that state, the slider value and the sound tag into a
 * CommonRequest. It then sends the request through the API on a background scheduler and hands the
 * reply to AlertSaveObserver on the main thread.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.notificationssound.SoundsOptions
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedingAlertBottomSheet
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Speeding alert sheet clicks: built with the binding first it flips the toggle and restyles the
 * slider; built with the sheet first it saves the toggle, limit and sound, as the phone usage save
 * does.
 */
class SpeedingToggleClickListener : View.OnClickListener {

    private val binding: SpeedingAlertBinding
    private val host: SpeedingAlertBottomSheet
    /**
     * Fixed by the constructor: the binding-first order gives false (toggle), the sheet-first
     * order gives true (save).
     */
    private val isSave: Boolean

    constructor(binding: SpeedingAlertBinding, host: SpeedingAlertBottomSheet) {
        this.binding = binding
        this.host = host
        this.isSave = false
    }

    constructor(host: SpeedingAlertBottomSheet, binding: SpeedingAlertBinding) {
        this.binding = binding
        this.host = host
        this.isSave = true
    }

    override fun onClick(v: View) {
        if (!isSave) {
            // This selected state is the only record of the toggle; the save branch reads it back
            // rather than keeping its own copy.
            binding.imgHighSpeedAlert.isSelected = !binding.imgHighSpeedAlert.isSelected
            if (binding.imgHighSpeedAlert.isSelected) {
                SpeedingAlertBottomSheet.applyEnabledStyle(binding)
            } else {
                SpeedingAlertBottomSheet.applyDisabledStyle(binding)
            }
            return
        }
        val request = CommonRequest()
        request.isSpeedAlert = "1"
        request.highSpeedAlertStatus = if (binding.imgHighSpeedAlert.isSelected) "1" else "0"
        // toInt truncates, so a slider value of 72.9 is sent as "72".
        request.highSpeedAlertLimit = binding.alertControl.value.toInt().toString()
        // A tag that is missing or not a SoundsOptions leaves the sound null.
        request.highSpeedAlertSound = (binding.txtSoundName.tag as? SoundsOptions)?.fileNameWithExtension

        // The request is built before this check; if the sheet is not ready, nothing is shown or
        // sent.
        if (!host.isActivityReady()) return

        host.postShow()
        request.userId = App.userId
        // A null buddyData leaves userBuddyId null in both the path arguments and the body.
        request.userBuddyId = host.buddyData?.userBuddyId
        ApiClient.getInstance().api()
            .updatePhoneUsageAlert(request.userId, request.userBuddyId, request)
            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AlertSaveObserver(11, host, request))
    }
}
