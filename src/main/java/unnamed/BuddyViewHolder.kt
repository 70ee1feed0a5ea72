/*
 * Keeps a HeaderBinding and an AdapterBuddyTripList together on a RecyclerView holder whose item
 * view is the binding's root.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.AdapterBuddyTripList

class BuddyViewHolder(
    val adapter: AdapterBuddyTripList,
    val binding: HeaderBinding
) : RecyclerView.ViewHolder(binding.root)
