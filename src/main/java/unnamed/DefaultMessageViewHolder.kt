package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Row of the default message list, keeping its adapter and the row's binding.
 */
class DefaultMessageViewHolder(
    val adapter: DefaultMessagesAdapter,
    val binding: CellDefaultMsgBinding
) : RecyclerView.ViewHolder(binding.root)
