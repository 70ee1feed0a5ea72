package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.inbox.CTInboxMessage

/**
 * Pages of one inbox carousel message: one image cell per content of the message, given message
 * and listener by the holder that binds the message.
 */
class InboxMessageAdapter : RecyclerView.Adapter<InboxViewHolder>() {
    var message: CTInboxMessage? = null
    var listener: CallbackHolder3? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder =
        InboxViewHolder(listener!!, CellInboxImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        holder.bindImage(message, position)
    }

    override fun getItemCount(): Int = message?.inboxMessageContents?.size ?: 0
}
