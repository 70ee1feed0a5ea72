package unnamed

import com.bellezo.app.framework.schedulereminder.MeetingModel

/**
 * Turns the reminder of a meeting on or off.
 */
interface ReminderScheduler {
    fun setReminder(enabled: Boolean, meeting: MeetingModel)
}
