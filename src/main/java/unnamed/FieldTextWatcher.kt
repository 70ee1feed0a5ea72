/*
 * Reacts to edits in one of several text fields; an integer mode fixed at construction picks the
 * field, and each branch casts the stored binding and owner objects to the types that mode
 * expects. Mode 0 parses a speed into DriveScoreHighSpeed and notifies the speed-limit adapter.
 * Mode 1 toggles a clear button and re-checks a location reminder's save button. Mode 2 refreshes
 * the login done button and sends one analytics event. Mode 3 enables the report-issue status view
 * while an "other" issue has a note. Only afterTextChanged does any work, and a mode paired with
 * the wrong argument types throws a ClassCastException on the first edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.bellezo.app.adapters.AdapterReportSpeedLimitIssue
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber
import unnamed.ReportIssueFragment
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.RegistrationModule.RegistrationEvents
import java.util.HashMap
import unnamed.CleverTapTracker as Analytics

class FieldTextWatcher(private val mode: Int, private val viewBinding: Any, private val fragment: Any) : TextWatcher {
    /**
     * This form takes the owner first and only reorders the arguments for the primary constructor.
     */
    constructor(owner: Any, binding: Any, mode: Int) : this(mode, binding, owner)

    // the given mode is ignored: this form always handles the speed limit field
    constructor(fragment: DriveScoreHighSpeed, viewBinding: AdapterReportSpeedLimitIssue, mode: Int) : this(0, viewBinding, fragment)

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                var value = 0.0
                // An empty or non-numeric field counts as speed 0.0.
                if (editable != null && editable.toString().isNotEmpty()) {
                    // For example, "55" gives 55.0, while "5a" fails to parse and also falls back
                    // to 0.0.
                    value = editable.toString().toDoubleOrNull() ?: 0.0
                }
                (fragment as DriveScoreHighSpeed).requestedAllowSpeed = value
                (viewBinding as AdapterReportSpeedLimitIssue).onItemClickListener()
            }
            2 -> {
                // The done button is refreshed on every edit, before the one-time tracking check.
                FragLoginPhoneNumber.updateDoneButtonState(fragment as FragLoginPhoneNumber, viewBinding as FragLoginPhoneNumberBinding)
                // The trim drops every character up to the space character, control characters
                // included, so a field of only whitespace counts as empty.
                var phoneNumber = (viewBinding as FragLoginPhoneNumberBinding).edtNumber.text.toString().trim { it <= ' ' }
                if (phoneNumber.isEmpty()) {
                    // A cleared field is tracked under this placeholder, so the event never
                    // carries an empty number.
                    phoneNumber = "Number Clear"
                }
                val loginFragment = fragment as FragLoginPhoneNumber
                // the entering event is sent only once per screen
                if (!loginFragment.isPhoneNumberTracked) {
                    loginFragment.isPhoneNumberTracked = true
                    val cleverTapEvents = HashMap<String, String>().apply {
                        put("phone_number", phoneNumber)
                    }
                    Analytics.getInstance()?.trackEvent(
                        CleverTapModule.REGISTRATION,
                        cleverTapEvents,
                        RegistrationEvents.PHONE_NUMBER_ENTERING
                    )
                }
            }
            1 -> {
                // In this mode the third constructor argument is the clear button, not a fragment.
                val button = (fragment as ImageView)
                if (editable.toString().isEmpty()) {
                    button.visibility = View.GONE
                } else {
                    button.visibility = View.VISIBLE
                }
                // The save button is judged on both the edited text and the location text
                // currently shown.
                val s = editable.toString()
                (viewBinding as AddLocationReminderFragment).updateSaveButton(s, (viewBinding as AddLocationReminderFragment).txtLocation.text.toString())
            }
            3 -> {
                val note = editable?.toString() ?: ""
                val isTyping = note.trim().isNotEmpty()
                val holder = (fragment as ReportIssueSubFragment)
                // A model tagged on the status view takes precedence over the fragment's own issue
                // model.
                val taggedModel = holder.binding?.statusView?.tag as? ReportIssueModel
                val targetModel = taggedModel ?: holder.issueModel
                if (targetModel != null) {
                    // Only an OTHER issue type or OTHER sub-type needs a typed note; for any other
                    // issue the status view is left as it is, and a whitespace-only note counts as
                    // not typing.
                    if (targetModel.issueType == ReportIssueModel.IssueType.OTHER || targetModel.subIssueType != null && targetModel.subIssueType == ReportIssueModel.SubIssueType.OTHER) {
                        val statusBinding = viewBinding as ReportIssueSubBinding
                        statusBinding.statusView.isSelected = isTyping
                        statusBinding.statusView.isEnabled = isTyping
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    /**
     * Every branch is empty, so edits are acted on only in afterTextChanged, once the text has
     * settled.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            else -> {
            }
        }
    }
}
