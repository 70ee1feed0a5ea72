/*
 * Watches the confirmation field of the delete-account screen and, after each edit, decides
 * whether the delete button may react. Only the finished text matters, so the two earlier
 * callbacks are left empty.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.activities.location.labellocation.ActAddLabelName
import com.bellezo.app.activities.location.labellocation.ActSearchLocation
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import java.util.Objects
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Enables the delete button once "DELETE" is typed. Nothing in the app constructs this kind. Moved
 * out of TextChangeListener kind 12.
 */
class DeleteConfirmTextWatcher(val target: Any, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        // The text is read back from the binding's own field rather than from s, so a null s
        // changes nothing here.
        val b: FragDeleteAccountBinding = target as FragDeleteAccountBinding

        // trim drops leading and trailing characters up to and including the space, control
        // characters too, and the comparison ignores case: "  delete " matches, "DELETE ME" and
        // "DELET" do not.
        val deleteConfirmationText =
            b.edtChangeNumber.text.toString().trim({ it <= ' ' }).equals("DELETE", ignoreCase = true)

        // Both branches set the enabled state and the colour together, so the button's look always
        // matches whether a tap does anything.
        if (deleteConfirmationText) {
            b.txtDelete.isEnabled = true
            b.txtDelete.setTextColor(ColorUtils.getColor(App.instance, R.color.white))
        } else {
            b.txtDelete.isEnabled = false
            b.txtDelete.setTextColor(ColorUtils.getColor(App.instance, R.color.delete_disable))
        }
    }
}
