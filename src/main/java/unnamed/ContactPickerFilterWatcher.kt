/*
 * Filters the contact picker as the user types. After each edit, the whole current text is handed
 * to a MultiFilter over the picker binding's adapter. The result goes to a FilterCallback that
 * wraps a TextChangeListener built from the same target and kind.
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
 * Filters the contact picker list by the typed text. Nothing in the app constructs this kind.
 * Moved out of TextChangeListener kind 18.
 */
class ContactPickerFilterWatcher(val target: Any, val kind: Int) : TextWatcher {

    /**
     * Only the text after a change matters, so the before and during callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        // Target must be a ContactPickerBinding. A new MultiFilter and callback are created on
        // every edit.
        MultiFilter((target as ContactPickerBinding).adapter, 4).filter(s.toString(), FilterCallback(TextChangeListener(target, kind),3))
    }
}
