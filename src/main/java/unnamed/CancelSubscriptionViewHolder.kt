package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.databinding.CellCancelSubscriptionBinding

/**
 * ViewHolder of one cancel-subscription reason.
 */
class CancelSubscriptionViewHolder(val binding: CellCancelSubscriptionBinding) : RecyclerView.ViewHolder(binding.root)
