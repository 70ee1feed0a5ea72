package unnamed

import android.widget.LinearLayout
import com.bellezo.app.adapters.WeekListAdapter

/**
 * The binding root must be a LinearLayout, or the cast throws.
 */
class WeekViewHolder(
    val adapter: WeekListAdapter,
    val binding: NasaWeeklyItemBinding,
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
    binding.root as LinearLayout
)
