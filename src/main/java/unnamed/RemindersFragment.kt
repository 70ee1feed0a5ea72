package unnamed

import com.bellezo.app.framework.LocationReminderClass

/**
 * Location reminders; ByteValueBuilderC groups the loaded reminders into reminders.
 */
class RemindersFragment : BaseFragment() {
    val reminders = ArrayList<LocationReminderClass>()

    /** Called when the driver status is known; nothing of this screen depends on it. */
    fun startCheckingForDriverStatus() {
    }

    fun stopLocationUpdates() {
        TripController.stopLocationUpdates(requireContext())
    }
}
