/*
 * Binds a RecyclerView row to the AdapterOtoTell adapter and its ItemBinding.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.AdapterOtoTell

class AdapterItemViewHolder(
    val adapter: AdapterOtoTell,
    val binding: ItemBinding,
) : RecyclerView.ViewHolder(binding.root)
