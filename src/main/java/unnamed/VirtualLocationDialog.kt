package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.framework.schedulereminder.MeetingModel

/**
 * Sheet for a meeting's conference app link: the link is pasted, checked and saved into
 * meetingModel by the paste/save action; a saved link is stored for the meeting at the callback's
 * index when the sheet closes. Written from its callers (CalendarReminderFragment.onMoreClick and
 * the paste/save click of SwitchingClickListener2).
 */
class VirtualLocationDialog : BaseDialogFragment() {

    @JvmField
    var callback: MeetingResultCallback? = null

    lateinit var meetingModel: MeetingModel

    @JvmField
    var isLinkSaved = false

    lateinit var tvPasteAction: TextView
    lateinit var etMeetingLink: EditText
    lateinit var layoutMeetingLink: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_virtual_location, container, false)
        tvPasteAction = view.findViewById(R.id.tvPasteAction)
        etMeetingLink = view.findViewById(R.id.etMeetingLink)
        layoutMeetingLink = view.findViewById(R.id.layoutMeetingLink)
        // A meeting that has a link already shows it, ready to be saved again.
        if (!meetingModel.strVirtualLocation.isNullOrEmpty()) {
            etMeetingLink.setText(meetingModel.strVirtualLocation)
            layoutMeetingLink.visibility = View.VISIBLE
            tvPasteAction.text = getString(R.string.save)
        }
        return view
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        val callback = callback ?: return
        if (isLinkSaved) {
            // Action "1" stores the virtual location; edit type 1 touches only this meeting.
            callback.fragment.updateRecurringMeetings(callback.fragment.meetings, callback.index, meetingModel, 1, "1")
        }
    }
}
