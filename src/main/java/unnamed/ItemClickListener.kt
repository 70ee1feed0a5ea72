/*
 * Dispatches a click by type, using three loosely typed fields that either constructor fills. host
 * holds a view holder or an activity, and first and second hold strings, an adapter, a callback or
 * an inbox model. Types 0 and 1 show a "Got it!" dialog with title and message on a specific
 * activity, 2 reports a notification click with its position, and any other type saves an inbox
 * message.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.adapters.ClickType
import com.bellezo.app.framework.CTInBoxModel

class ItemClickListener : BaseClickListener {
    private val type: Int
    private val host: Any?
    private val first: Any?
    private val second: Any?

    constructor(first: Any?, second: Any?, holder: androidx.recyclerview.widget.RecyclerView.ViewHolder?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.host = holder
    }

    constructor(activity: ActBase?, title: String?, message: String?, type: Int) {
        this.type = type
        this.host = activity
        this.first = title
        this.second = message
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // host must be an ActBuddyDriveScore here; a null host throws from the non-null
                // assertion.
                val builder = AlertDialogBuilder((host as ActBuddyDriveScore?)!!)
                builder.title = first as String?
                builder.content(second as String?)
                builder.positiveText = "Got it!"
                builder.onPositive = DialogActionListener2(9)
                builder.show()
            }

            1 -> {
                val builder = AlertDialogBuilder((host as ActTripDetail?)!!)
                builder.title = first as String?
                builder.content(second as String?)
                builder.positiveText = "Got it!"
                builder.onPositive = ButtonRef(6)
                builder.show()
            }

            2 -> {
                var clickType: ClickType = ClickType.ADD_ON_CLICK
                val title = first as String?
                if (title.equals("77", ignoreCase = true)) {
                    clickType = ClickType.SOS_BUTTON_CANCEL
                } else if (title.equals("79", ignoreCase = true)) {
                    clickType = ClickType.CRASH_BUTTON_CANCEL
                }
                val holder = second as MixedItemAdapter
                // The position comes from host, which must be a NotificationViewHolder; the click
                // listener is the adapter's content.
                val pos = (host as NotificationViewHolder).bindingAdapterPosition
                (holder.content as NotificationListClickListener?)!!.onNotificationClick(clickType, pos)
            }

            else -> {
                val listener = first as CallbackHolder3?
                if (listener != null) {
                    val message = (second as CTInBoxModel).ctInboxMessage
                    (host as InboxMessageViewHolder).absoluteAdapterPosition
                    listener.saveInboxMessage(message)
                }
            }
        }
    }
}
