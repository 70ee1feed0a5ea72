package unnamed

import com.bellezo.app.framework.schedulereminder.MeetingModel

/**
 * The calendar reminders screen's answer to its location permission request: once granted, the
 * meeting's ETA refresh runs again as the forced refresh that asked for the permission.
 */
class CalendarReminderPermissionCallback(
    @JvmField val kind: Int,
    @JvmField val fragment: CalendarReminderFragment,
    @JvmField val meeting: MeetingModel?,
) : PermissionListener {

    override fun onPermissionsGranted() {
        fragment.refreshEta(true, meeting)
    }
}
