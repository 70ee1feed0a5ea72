/*
 * Receives the single result of an alert settings request. onSubscribe ignores the Disposable, and
 * for any kind other than 11 both onSuccess and onError do nothing.
 */
package unnamed

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.PhoneUsageAlertBottomSheet
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedingAlertBottomSheet
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Kind 11: the answer to a speeding or phone-usage alert update. On success the person's alert
 * settings take the values sent and the sheet closes; the loader closes either way.
 */
class ProductsCallback(@JvmField val kind: Int, @JvmField val host: Any?, @JvmField val request: Any?) :
    SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: Any) {
        when (kind) {
            11 -> {
                val sheet = host as BaseDialogFragment
                // This runs before the success flag is read, so a server failure closes only the
                // loader and leaves the sheet open.
                sheet.postDismiss()
                // The result must be a CommonClass, or the cast throws.
                if ((t as CommonClass).success) {
                    val sent = request as CommonRequest
                    // Only these two sheet types carry buddyData; any other sheet is still
                    // dismissed, but nothing is copied.
                    val buddyData = when (sheet) {
                        is PhoneUsageAlertBottomSheet -> sheet.buddyData
                        is SpeedingAlertBottomSheet -> sheet.buddyData
                        else -> null
                    }
                    if (buddyData != null) {
                        // Null fields in the request keep their old values, so a request with only
                        // highSpeedAlertLimit 80 changes just the limit.
                        sent.phoneUsageAlertStatus?.let { buddyData.phoneUsageAlertStatus = it }
                        sent.phoneUsageAlertSound?.let { buddyData.phoneUsageAlertSound = it }
                        sent.highSpeedAlertStatus?.let { buddyData.highSpeedAlertStatus = it }
                        sent.highSpeedAlertLimit?.let { buddyData.highSpeedAlertLimit = it }
                        sent.highSpeedAlertSound?.let { buddyData.highSpeedAlertSound = it }
                    }
                    sheet.dismissDialog()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            // On error the sheet itself stays open.
            11 -> (host as BaseDialogFragment).postDismiss()
        }
    }
}
