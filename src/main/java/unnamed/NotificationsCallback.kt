package unnamed

import android.content.Intent
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.framework.choosedestinationlocation.ChooseLocationResponse
import io.reactivex.disposables.Disposable

/**
 * Takes the user's saved places (fetchBuddyStatus) for the calendar reminders screen (kind 28) and
 * opens the location picker with them; the picked place comes back through the fragment's
 * permissionLauncher. Written from its caller (CalendarReminderFragment.onMoreClick).
 */
class NotificationsCallback(@JvmField val target: Any, @JvmField val kind: Int) : SingleCallback {

    override fun onResult(d: Disposable) {
        (target as CalendarReminderFragment).disposables.add(d)
    }

    override fun onSuccess(response: Any?) {
        val fragment = target as CalendarReminderFragment
        fragment.hideLoader()
        val destinationLocation = (response as ChooseLocationResponse).destinationLocationClass
        if (destinationLocation != null && fragment.activity != null) {
            val intent = Intent(fragment.requireActivity(), ActSelectLocationReminderCalendarShareETA::class.java)
            intent.putExtra("destinationLocation", destinationLocation)
            fragment.permissionLauncher.launch(intent)
        }
    }

    override fun onError(e: Throwable) {
        (target as CalendarReminderFragment).hideLoader()
    }
}
