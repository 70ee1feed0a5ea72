/*
 * Lists weeks as rows showing a date range, either total and average time or total and average
 * distance, and an arrow when the week has data. onCreateViewHolder gives each holder this
 * adapter, and bindData reads weeks and showTotalTime at bind time. Taps pass the week's hasData
 * flag, the week and its position to WeekListClickListener.
 */
package com.bellezo.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.databinding.CellReportWeekListBinding
import com.bellezo.app.framework.insights.WeekListModel
import com.bellezo.app.helper.formatMinutesDuration
import com.bellezo.app.helper.getDistanceUnitForDouble
import com.bellezo.app.helper.setSafeClickListener
import unnamed.AppUtils
import unnamed.DispatchHolder

class AdapterReportWeekList(val showTotalTime: Boolean, val listener: DispatchHolder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(private val adapter: AdapterReportWeekList, private val binding: CellReportWeekListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindData(position: Int) {

            val week = adapter.weeks[position]
            val totalDistance: Double = week.weekStats.totalDistance ?: 0.0
            val totalMinutes: Double = week.weekStats.totalMinutes ?: 0.0
            // Null totals count as 0, and both totals must be positive, so a week with distance
            // but zero minutes shows "No Trips" and no arrow.
            val hasData = (totalDistance > 0 && totalMinutes > 0)

            binding.imgArrow.visibility = if (hasData) View.VISIBLE else View.GONE

            // The tap is wired even without data; hasData travels with the click.
            binding.root.setSafeClickListener {
                WeekListClickListener(hasData, adapter, week, position).invoke(it)
            }

            val weekStart = AppUtils.reformatDate(week.startDate, "yyyy-MM-dd", "MMM d")
            // The end is formatted as day only, so the range reads as "MMM d - d"; when startDate
            // equals endDate, ignoring case, only the start is shown.
            val weekEnd = AppUtils.reformatDate(week.endDate, "yyyy-MM-dd", "d")

            val dateRange = if (!week.startDate.equals(week.endDate, true)) "$weekStart - $weekEnd" else weekStart
            binding.txtWeekDate.text = dateRange
            val totalView = binding.txtTotal

            if (hasData) {
                if (adapter.showTotalTime) {
                    // Minutes are truncated to whole numbers before formatting, so 90.7 is
                    // formatted as 90.
                    val total = formatMinutesDuration(week.weekStats.totalMinutes?.toInt() ?: 0)
                    val average = formatMinutesDuration(week.weekStats.averageMinutes?.toInt() ?: 0)
                    totalView.text = "Total: $total  Average: $average"
                } else {
                    val total = week.weekStats.totalDistance
                    val average = week.weekStats.averageDistance
                    // total is non-null here because hasData required it to be positive; average
                    // carries no such guarantee.
                    val totalStr = "${total?.let { AppUtils.formatDouble(it) }} ${total?.let { getDistanceUnitForDouble(it) }}"
                    val averageStr = "${average?.let { AppUtils.formatDouble(it) }} ${average?.let { getDistanceUnitForDouble(it) }}"
                    totalView.text = "Total: $totalStr  Average: $averageStr"
                }
            } else
                totalView.text = "No Trips"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellReportWeekListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(position)
    }

    override fun getItemCount() = weeks.size


    /**
     * Public and mutable; after replacing or changing it, the caller must notify the adapter so
     * the rows refresh.
     */
    var weeks = arrayListOf<WeekListModel>()
}
