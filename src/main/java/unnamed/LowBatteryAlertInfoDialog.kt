package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Explains the low battery alert (the safety tab's info icon).
 */
class LowBatteryAlertInfoDialog(val activity: FragmentActivity) {
    fun show() {
        val builder = AlertDialogBuilder(activity)
        builder.title = "Low Battery Alert"
        builder.message("When your phone's battery is extremely low during a trip, your family is alerted, since safety and live location features may stop working.")
        builder.positiveText = "Got it!"
        builder.show()
    }
}
