package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.AdapterBuddyTripList

/**
 * Trip row of a buddy's trip list, keeping its adapter and the row's binding.
 */
class BuddyTripViewHolder(
    val adapter: AdapterBuddyTripList,
    val binding: TripDataBinding
) : RecyclerView.ViewHolder(binding.root)
