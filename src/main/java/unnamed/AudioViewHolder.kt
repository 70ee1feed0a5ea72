package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.AdapterOtoTell

/**
 * Voice message row of the message thread, keeping its adapter and the row's binding.
 */
class AudioViewHolder(
    val adapter: AdapterOtoTell,
    val binding: InsightsViewHolder
) : RecyclerView.ViewHolder(binding.root)
