/*
 * Binds one inbox image cell. When the message's content at the given position is an image, it is
 * loaded into the cell with the same placeholder shown while loading and on error. A click
 * listener holding the listener, message and position is attached in every case.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.bellezo.app.R
import unnamed.CallbackHolder3 as InboxItemListener

class InboxViewHolder(val listener: InboxItemListener, val binding: CellInboxImageBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout) {
    fun bindImage(message: CTInboxMessage?, position: Int) {
        val binding = this.binding
        if (message?.inboxMessageContents?.get(position)?.mediaIsImage() == true) {
            val inbox = PicassoHolder.get().load(message?.inboxMessageContents?.get(position)?.media)
            inbox.placeholder(R.drawable.inbox_placeholder)
            inbox.error(R.drawable.inbox_placeholder)
            inbox.into(binding.image as ImageView, null)
        }
        binding.image.setOnClickListener(InboxImageClickListener(listener, message, position))
    }
}
