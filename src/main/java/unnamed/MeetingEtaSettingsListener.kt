package unnamed

import com.bellezo.app.framework.schedulereminder.MeetingModel

/**
 * The calendar reminders screen's answer from the location settings sheet: once location is
 * switched on, the meeting's ETA is refreshed again with the same forceRefresh flag.
 */
class MeetingEtaSettingsListener(
    @JvmField val fragment: CalendarReminderFragment,
    @JvmField val meeting: MeetingModel?,
    @JvmField val forceRefresh: Boolean,
    @JvmField val kind: Int,
) : LocationSettingsListener {

    override fun onSettingsEnabled() {
        fragment.refreshEta(forceRefresh, meeting)
    }
}
