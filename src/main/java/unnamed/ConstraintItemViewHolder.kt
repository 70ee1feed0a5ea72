package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Requires binding.root to be a ConstraintLayout; any other root throws ClassCastException.
 */
class ConstraintItemViewHolder(
    val adapter: BuddyAdapter,
    val binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
