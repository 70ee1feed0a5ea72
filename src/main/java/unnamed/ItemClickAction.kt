package unnamed

import android.view.View
import com.bellezo.app.adapters.ClickType

/**
 * Click listener for the action views of a notification row; clickType picks the click type that
 * is passed on to the list's NotificationListClickListener with the row's position.
 */
class ItemClickAction(val callbacks: MixedItemAdapter,
                      val holder: NotificationViewHolder,
                      val clickType: Int) : BaseClickListener() {

    override fun onClick(v: View) {
        val type = when (clickType) {
            0 -> ClickType.APP_CHECK_STATUS
            1 -> ClickType.SOS_SHARE_LOCATION
            2 -> ClickType.SOS_VIEW_LOCATION
            3 -> ClickType.CRASH_SHARE_LOCATION
            4 -> ClickType.CRASH_VIEW_LOCATION
            5 -> ClickType.TRIP_START_STOP_PUSH
            6 -> ClickType.NEAR_BY_NOTIFICATION
            7 -> ClickType.DELETE_PUSH
            8 -> ClickType.SET_TRIP_ALERT
            9 -> ClickType.SAY_CONGRATS
            10 -> ClickType.YES_CURRENT_LOCATION
            11 -> ClickType.NO_CURRENT_LOCATION
            else -> ClickType.CHECK_IN_NOTIFICATION
        }
        (callbacks.content as NotificationListClickListener).onNotificationClick(type, holder.bindingAdapterPosition)
    }
}
