package unnamed

import com.bellezo.app.framework.LocationReminderClass

/**
 * Receives the location reminders once they are loaded.
 */
interface ReminderListCallback {
    fun onRemindersLoaded(list: ArrayList<LocationReminderClass>)
}
