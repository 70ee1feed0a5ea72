package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.BuddyAdapterHolder

/**
 * Holds one row's binding together with the adapter that created it.
 */
class AdapterItemHolder(
    val adapter: BuddyAdapterHolder,
    val binding: ActCheckInBinding
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
