package unnamed

import com.bellezo.app.framework.schedulereminder.MeetingModel

/**
 * The onCancel role of CheerActionHandler, moved out: nothing in this build constructs it.
 */
class MeetingReminderCanceller(
    @JvmField var value: Any?,
    @JvmField var current: Any?
) : MeetingCancelCallback {

    /**
     * Cancelling turns the reminder off for the stored meeting.
     */
    override fun onCancel() {
        (current as ReminderScheduler).setReminder(false, value as MeetingModel)
    }
}
