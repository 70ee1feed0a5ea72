package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.AdapterOtoTell

/**
 * Text message row of the message thread, keeping its adapter and the row's binding.
 */
class MessageViewHolder(
    val adapter: AdapterOtoTell,
    val binding: ChartMarkerBinding
) : RecyclerView.ViewHolder(binding.root)
