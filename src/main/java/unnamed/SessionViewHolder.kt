package unnamed

import androidx.recyclerview.widget.RecyclerView

// *************************** Binder for viewHolder ************************************
class SessionViewHolder(val act: SessionOwner, val binding: ItemHeaderMyTripBinding)
    : RecyclerView.ViewHolder(binding.root)
