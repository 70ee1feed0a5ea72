/*
 * Handles a tap in the speeding-alert bottom sheet. Mode 0 only closes the sheet. Any other mode
 * records an info-icon tap and shows a dialog about when alerts are sent, using the buddy's first
 * name.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedingAlertBottomSheet
import com.bellezo.app.framework.DialogMemberShipClass
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.InfoIconSource

class AlertClickListener(private val fragment: SpeedingAlertBottomSheet,val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0)
            fragment.dismiss()
        else {
            AppUtils.trackInfoIconTapped(InfoIconSource.BUDDY_LIVE_SPEED_ALERT_SCREEN)
            var dialog = DialogMemberShipClass()
            dialog.title = "Alert Frequency & Conditions"
            val driverName: String = AppUtils.getFirstName(fragment.buddyData?.name)
            dialog.description =
                "Notifications occur only when $driverName is driving, and are limited to every 3 minutes to avoid overload."

            dialog.btnTitle = "Got it!"
            dialog.image = 0
            // The dialog is shown over the sheet's host activity, which is null if the sheet is no
            // longer attached.
            App.instance.showPassengerModeDialog(fragment.activity, dialog)

        }

    }
}
