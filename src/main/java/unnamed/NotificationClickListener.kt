/*
 * Sends a click on a notification row to the adapter's content listener. It passes a ClickType
 * chosen from clickType and the holder's current bindingAdapterPosition. The content must be a
 * NotificationListClickListener, or the cast throws.
 */
package unnamed

import android.view.View

import com.bellezo.app.adapters.ClickType

class NotificationClickListener(val callbacks: MixedItemAdapter,
                                val holder: NotificationViewHolder,
                                val clickType: Int) : BaseClickListener() {
    override fun onClick(v: View) {
        // Only 0 and 1 have their own targets, so 2, -1 or any other value opens the weekly
        // screen.
        when (clickType) {
            0 -> {
                (callbacks.content as NotificationListClickListener).onNotificationClick(
                    ClickType.VIEW_DRIVES,
                    holder.bindingAdapterPosition
                )
            }
            1 -> {
                (callbacks.content as NotificationListClickListener).onNotificationClick(
                    ClickType.VIEW_BUDDY_PAST_SCREEN,
                    holder.bindingAdapterPosition
                )
            }
            else -> {
                (callbacks.content as NotificationListClickListener).onNotificationClick(
                    ClickType.VIEW_WEEKLY_SCREEN,
                    holder.bindingAdapterPosition
                )
            }
        }
    }

}
