package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder of ViewBinding.
 *
 * @param binding ViewBinding.
 */
class BindingViewHolder4(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root)
