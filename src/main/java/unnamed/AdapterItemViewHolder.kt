package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.AdapterOtoTellAudioViewHolder

/**
 * Holds the owning adapter so the binding can reach it.
 */
class AdapterItemViewHolder(
    val adapter: AdapterOtoTellAudioViewHolder,
    val binding: ItemBinding,
) : RecyclerView.ViewHolder(binding.root)
