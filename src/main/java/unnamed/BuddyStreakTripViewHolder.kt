package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.StreakTripListForBuddyAdapter

/**
 * Row of a buddy's streak trip list, keeping its adapter and the row's binding.
 */
class BuddyStreakTripViewHolder(
    val adapter: StreakTripListForBuddyAdapter,
    val binding: StreakTripViewHolder
) : RecyclerView.ViewHolder(binding.root)
