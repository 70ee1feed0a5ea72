package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.databinding.CellBuddyOnboardingBinding

/**
 * ViewHolder of a buddy row on the onboarding list; clicks go through its adapter.
 */
class BuddyOnboardingViewHolder(val adapter: BuddyAdapter, val binding: CellBuddyOnboardingBinding) : RecyclerView.ViewHolder(binding.root)
