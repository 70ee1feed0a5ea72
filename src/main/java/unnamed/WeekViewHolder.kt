/*
 * Holds one report week row with its adapter and binding; a binding root that is not a
 * LinearLayout makes the cast throw.
 */
package unnamed

import android.widget.LinearLayout
import com.bellezo.app.adapters.AdapterReportWeekList
import com.bellezo.app.databinding.CellReportWeekListBinding

class WeekViewHolder(
    val adapter: AdapterReportWeekList,
    val binding: CellReportWeekListBinding,
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
    binding.root as LinearLayout
)
