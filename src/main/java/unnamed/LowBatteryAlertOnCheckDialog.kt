package unnamed

import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Asks before the low battery alert is turned on; onConfirm runs only on the positive button.
 */
class LowBatteryAlertOnCheckDialog(val activity: FragmentActivity, val onConfirm: () -> Unit) {
    fun show() {
        val builder = AlertDialogBuilder(activity)
        builder.title = "Low Battery Alert"
        builder.message("Your family will be alerted when your phone's battery runs low during a trip.")
        builder.positiveText = "Turn On"
        builder.negativeText = "Cancel"
        builder.positiveListener = MaterialDialog.SingleButtonCallback { _, _ -> onConfirm() }
        builder.show()
    }
}
