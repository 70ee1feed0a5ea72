package com.bellezo.app.fragments.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.helper.formatDateRange
import unnamed.BaseBottomSheetFragment
import unnamed.CompositeCallback
import unnamed.InsightsViewHolder
import unnamed.MultiTypeAdapter

/**
 * Insights detail sheet (sheet_trip_list): without buddyData the user's trips of a week
 * (isWeeklyTrips) or of a streak, with buddyData the buddy's trip notifications of a week
 * (isWeeklyNotifications) or of a streak. CompositeCallback(this).onDataLoaded fills the lists
 * into the adapters and the header texts.
 */
class InsightsDetailFragment : BaseBottomSheetFragment() {
    var buddyData: GetBuddyData? = null
    var weeklyReport: TripWeeklyReportsInsightModel? = null
    var isWeeklyTrips = false
    var isWeeklyNotifications = false
    val trips = ArrayList<Any>()
    val notifications = ArrayList<Any>()
    var weeklyTripsAdapter: MultiTypeAdapter? = null
    var streakTripsAdapter: MultiTypeAdapter? = null
    var notificationsAdapter: MultiTypeAdapter? = null
    var binding: Binding? = null

    /** The sheet's views under the names the detail texts use. */
    class Binding(val holder: InsightsViewHolder) {
        val tvDateRange: TextView get() = holder.namesText
        val tvTripCount: TextView get() = holder.hintText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val holder = InsightsViewHolder.inflate(inflater, container)
        binding = Binding(holder)
        holder.ivCancel.setOnClickListener { dismiss() }
        CompositeCallback(this).onDataLoaded()
        return holder.root
    }

    /** The trips of the week's report range are read from the trip table. */
    fun loadTrips() {
        val report = weeklyReport ?: return
        trips.clear()
        trips.addAll(App.instance.tripDatabase.myTripOtoZenDao.queryTripsInRange(App.getUserId(), report.startDate, report.endDate, null))
    }

    fun showStreakDates(dates: List<String>) {
        if (dates.isNotEmpty()) {
            binding?.tvDateRange?.text = formatDateRange(listOf(dates.first(), dates.last()).distinct(), false)
        }
    }
}
