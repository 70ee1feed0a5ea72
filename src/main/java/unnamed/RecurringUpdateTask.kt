package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData
import io.reactivex.functions.Action

/**
 * Saves the calendar reminders screen's change to a meeting's virtual location (action "1") or TTS
 * flag (any other action). Edit type 2 saves every meeting from pos on that shares the meeting's
 * event id; other edit types save only the meeting at pos. Written from its caller
 * (CalendarReminderFragment.updateRecurringMeetings).
 */
class RecurringUpdateTask(
    @JvmField val fragment: CalendarReminderFragment,
    @JvmField val recurringEditType: Int,
    @JvmField val meetings: MutableList<MeetingModel>,
    @JvmField val meeting: MeetingModel,
    @JvmField val meetingAction: String,
    @JvmField val pos: Int
) : Action {

    override fun run() {
        if (recurringEditType == 2) {
            for (i in pos until meetings.size) {
                if (meetings[i].strEventId == meeting.strEventId) {
                    save(meetings[i])
                }
            }
        } else {
            save(meetings[pos])
        }
    }

    // Each meeting is stored as a ScheduleReminderData row; the id insert returns becomes its
    // primary id.
    fun save(model: MeetingModel) {
        val data = ScheduleReminderData()
        data.ID = model.strID.toInt()
        data.primaryID = model.primaryID
        data.eventID = model.strEventId.toInt()
        data.isTTSEnable = model.isTTS
        data.eventDate = model.strBeginDate
        data.lastDate = model.strLastDate ?: ""
        data.dialNumber = model.strDialNumber
        data.virtualLocation = model.strVirtualLocation
        data.physicalLocation = model.strPhysicalLocation
        data.latitude = model.latitude
        data.longitude = model.longitude
        data.locationType = model.locationType
        data.locationId = model.locationId
        data.userBuddyId = model.userBuddyId
        data.dialInModels = ArrayList(model.localNumberList)
        data.recurringPLEditType = model.recurringPLEditType
        data.recurringTTSEditType = model.recurringTTSEditType
        data.recurringWLEditType = model.recurringWLEditType
        data.recurringDNEditType = model.recurringDNEditType
        data.recurringRule = model.strRule ?: ""
        model.primaryID = App.instance.tripDatabase.getConferenceCallDao().insert(data)
    }
}
