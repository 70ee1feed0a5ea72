package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass

/**
 * One queued request to draw a buddy's past trip map snapshot for the row at position of adapter.
 */
class ImageLoadTask(
    @JvmField val context: Context?,
    @JvmField val pastTrip: PastTripNotificationClass,
    @JvmField val position: Int,
    @JvmField val buddy: GetBuddyData?,
    @JvmField val adapter: RecyclerView.Adapter<*>?
) {
    val trip: PastTripNotificationClass
        get() = pastTrip
}
