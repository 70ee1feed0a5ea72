package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.StreakTripListForMeAdapter

/**
 * Row of the user's own streak trip list, keeping its adapter and the row's binding.
 */
class MeTripViewHolder(
    val adapter: StreakTripListForMeAdapter,
    val binding: StreakTripViewHolder
) : RecyclerView.ViewHolder(binding.root)
