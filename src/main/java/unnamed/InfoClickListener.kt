/*
 * Handles taps in the phone usage alert bottom sheet. Kind 0 records an info-icon tap and shows a
 * dialog explaining how often alerts fire, naming the buddy by first name. Any other kind
 * dismisses the sheet.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.PhoneUsageAlertBottomSheet
import com.bellezo.app.framework.DialogMemberShipClass
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.InfoIconSource

class InfoClickListener(private val owner: PhoneUsageAlertBottomSheet, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                AppUtils.trackInfoIconTapped(InfoIconSource.BUDDY_LIVE_PHONE_USAGE_SCREEN)
                val dmsc = DialogMemberShipClass()
                dmsc.title = "Alert Frequency & Conditions"
                // A null buddyData passes a null name to getFirstName, and whatever it returns is
                // placed in the description.
                val label = AppUtils.getFirstName(owner.buddyData?.name)
                dmsc.description =
                    "Notifications occur only when $label is driving, and are limited to every 3 minutes to avoid overload."
                dmsc.btnTitle = "Got it!"
                dmsc.image = 0
                App.showPassengerModeDialog(owner.activity, dmsc)
            }
            else -> owner.dismiss()
        }
    }
}
