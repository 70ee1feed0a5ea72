package unnamed

import com.bellezo.app.framework.LocationReminderClass

/**
 * Receives the stored location reminders that GetOtoReminderData loads.
 */
interface GetAllRemindersInterface {
    fun onStart()
    fun onRemindersLoaded(reminders: ArrayList<LocationReminderClass>)
}
