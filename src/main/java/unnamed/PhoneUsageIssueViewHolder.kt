package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.adapters.AdapterReportPhoneUsageIssue

/**
 * Row of the phone usage report list, keeping its adapter and the row's binding.
 */
class PhoneUsageIssueViewHolder(
    val adapter: AdapterReportPhoneUsageIssue,
    val binding: LayoutBinding
) : RecyclerView.ViewHolder(binding.getRoot())
