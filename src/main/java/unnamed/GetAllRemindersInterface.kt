package unnamed

import com.bellezo.app.framework.LocationReminderClass

/**
 * Told when loading the saved location reminders starts and what was loaded.
 */
interface GetAllRemindersInterface {
    fun onStart()

    fun onRemindersLoaded(reminders: ArrayList<LocationReminderClass>)
}
