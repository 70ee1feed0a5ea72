package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Requires binding.root to be a ConstraintLayout; any other root throws ClassCastException.
 */
class ConstraintItemViewHolder(
    val adapter: BuddyAdapter,
    val binding: SegmentsBuilder,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
