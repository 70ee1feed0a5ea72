package unnamed

import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.fragments.beforetrip.FragPhoneUseAlert

/**
 * "Switch to Driver" of the phone usage popup: closes the popup and opens the driver mode
 * selection.
 */
class PhoneUsageSwitchDriverListener(@JvmField val dialog: MaterialDialog, @JvmField val fragment: FragPhoneUseAlert) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
        val intent = Intent(fragment.requireActivity(), ActOtoSetting::class.java)
        intent.putExtra("type", "DRIVER_MODE_SELECTION")
        fragment.startActivity(intent)
    }
}
