package unnamed

import android.util.Pair
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import io.reactivex.functions.Function

/**
 * Maps a pushed trip navigation to the stored trip it names, paired with the navigation (kind 11:
 * BuddyTripFragment; written from its caller). A trip not stored yet gives an empty row, which
 * the observer then skips.
 */
class ItemMapper(private val kind: Int) : Function<PushNavigationClass, Pair<PastTripNotificationClass, PushNavigationClass>> {
    override fun apply(navigation: PushNavigationClass): Pair<PastTripNotificationClass, PushNavigationClass> {
        val stored = App.instance.tripDatabase.getBuddyDriveAlertDao().queryByUser(navigation.UUID)
        val trip = if (stored.isEmpty()) PastTripNotificationClass() else AppUtils.toBuddyAlertItem(stored[0])
        return Pair(trip, navigation)
    }
}
