package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.AdapterReportSpeedLimitIssue

/**
 * Row of the speed limit report list, keeping its adapter and the row's binding.
 */
class SpeedLimitIssueViewHolder(
    val adapter: AdapterReportSpeedLimitIssue,
    val binding: LayoutBinding
) : RecyclerView.ViewHolder(binding.getRoot())
