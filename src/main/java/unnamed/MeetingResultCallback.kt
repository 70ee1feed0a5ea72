package unnamed

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Takes the place resolved for the meeting at index of the calendar reminders screen (mode 1 from
 * the meeting's coordinates, mode 2 from its address) and copies it into that meeting. A null
 * place leaves the meeting as it was. Mode 0 only carries fragment and index for the app link
 * sheet (VirtualLocationDialog).
 */
class MeetingResultCallback(
    @JvmField val fragment: CalendarReminderFragment,
    @JvmField val index: Int,
    @JvmField val mode: Int,
) : LocationSelectListener {

    override fun onLocationSelected(data: LocationClassResponse?, title: String?) {
        if (data == null || index >= fragment.meetings.size) return
        val meeting = fragment.meetings[index]
        meeting.meetingPhysicalLocationClass = data
        meeting.meetingPlaceName = title
        meeting.latitude = data.latitude
        meeting.longitude = data.longitude
        meeting.locationType = data.location_type
        meeting.locationId = data.locationId
        meeting.userBuddyId = data.user_buddy_id
    }
}
