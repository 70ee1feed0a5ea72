package unnamed

import android.view.View
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.adapters.ClickType
import com.bellezo.app.framework.CTInBoxModel

// Notification row click (SOS/crash cancel types), moved out of ItemClickListener (its case 2, which nothing constructs).
class NotificationCancelItemClickListener(private val first: Any?, private val second: Any?, private val host: Any?) : BaseClickListener() {
    override fun onClick(view: View) {
        // Titles "77" and "79", matched case-insensitively, map to the SOS and crash
        // cancel types. Any other title, including null, keeps ADD_ON_CLICK.
        var clickType: ClickType = ClickType.ADD_ON_CLICK
        val title = first as String?
        if (title.equals("77", ignoreCase = true)) {
            clickType = ClickType.SOS_BUTTON_CANCEL
        } else if (title.equals("79", ignoreCase = true)) {
            clickType = ClickType.CRASH_BUTTON_CANCEL
        }
        val holder = second as LocationChoiceHolder
        // The position is read at click time, so it reflects the holder's current place in
        // the adapter.
        val pos = (host as NotificationViewHolder).bindingAdapterPosition
        (holder.clickListener as NotificationClickListener2?)!!.onItemClick(clickType, pos)
    }
}
