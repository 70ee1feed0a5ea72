/*
 * Handles the single result of saving one of two alert sheets and copies the sent values onto that
 * sheet's buddy. The subscription is registered with the host's dismissGuard. Success and error
 * both call postDismiss first. Only a result whose success is true copies fields, chosen by the
 * host's sheet class, and then closes the sheet.
 */
package unnamed

import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.PhoneUsageAlertBottomSheet
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedingAlertBottomSheet
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Result of the speeding / phone usage alert save (written from its callers): hides the sheet's
 * progress, keeps the saved values on the buddy and closes the sheet on success.
 */
class AlertSaveObserver(
    val kind: Int,
    private val host: BaseDialogFragment,
    private val request: CommonRequest
) : SingleObserver<CommonClass> {

    override fun onSubscribe(d: Disposable) {
        host.dismissGuard.add(d)
    }

    override fun onSuccess(result: CommonClass) {
        host.postDismiss()
        // A response with success false leaves the buddy untouched and the sheet open.
        if (!result.success) return
        if (host is PhoneUsageAlertBottomSheet) {
            host.buddyData?.let {
                it.phoneUsageAlertStatus = request.phoneUsageAlertStatus
                it.phoneUsageAlertSound = request.phoneUsageAlertSound
            }
        } else if (host is SpeedingAlertBottomSheet) {
            host.buddyData?.let {
                it.highSpeedAlertStatus = request.highSpeedAlertStatus
                it.highSpeedAlertLimit = request.highSpeedAlertLimit
                it.highSpeedAlertSound = request.highSpeedAlertSound
            }
        }
        // The isAdded check skips a fragment that is no longer attached. The state-loss variant
        // still dismisses after the activity saved its state.
        if (host.isAdded) host.dismissAllowingStateLoss()
    }

    override fun onError(e: Throwable) {
        host.postDismiss()
    }
}
