package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Row of the default message list, keeping its adapter and the row's binding; a tap on the row
 * selects its message (ActionClickListener6 kind 8).
 */
class DefaultMessageHolder(
    val adapter: DefaultMessagesAdapter,
    val binding: CellDefaultMsgBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(ActionClickListener6(8, this, adapter))
    }
}
