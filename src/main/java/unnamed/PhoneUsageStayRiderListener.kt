package unnamed

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

/**
 * "Stay Rider" of the phone usage popup: only closes the popup.
 */
class PhoneUsageStayRiderListener(@JvmField val dialog: MaterialDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
