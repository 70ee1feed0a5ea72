/*
 * Shows a bottom sheet of weekly report entries and provides helpers that total trip distance,
 * duration and minutes. Week data is loaded by loadWeeks, which first posts a refresh to the main
 * thread, then runs a load action on the io scheduler and delivers its completion on the main
 * thread. It runs once after the view is created and again on each UserTypeChange event. Event bus
 * registration lasts from onAttach to onDetach, while the held subscription is released in
 * onDestroyView.
 */
package com.bellezo.app.fragments.insights

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellezo.app.R
import com.bellezo.app.adapters.AdapterReportWeekList as WeekListAdapter
import com.bellezo.app.eventbus.messages.UserTypeChange
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel
import com.bellezo.app.framework.insights.WeekListModel
import com.bellezo.app.framework.insights.WeeklyTripStats
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.insights.InsightHelper
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import unnamed.AppUtils
import unnamed.BaseBottomSheetFragment
import unnamed.BottomSheetExpander
import unnamed.EventBusHelper
import unnamed.InsightsViewHolder
import unnamed.DispatchHolder
import unnamed.WeekListLoadAction
import unnamed.WeekListLoadObserver
import unnamed.WeekListRefreshRunnable
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ReportWeekListBottomSheet : BaseBottomSheetFragment() {

    var binding: InsightsViewHolder? = null
    var adapter: WeekListAdapter? = null
    var weeks: ArrayList<WeekListModel> = arrayListOf()
    var dataResolution: InsightHelper.DataResolution? = null
    var showAll = false
    var teenDriver: TeenDriverModel? = null
    var disposable: Disposable? = null
    var selectedWeek: Int = 0
    var monthlyReport: TripMonthlyReportsInsightModel? = null

    companion object {

        /**
         * Each trip's distance is converted with AppUtils.formatDistance for the unit flag from
         * getDistanceUnit and summed as a Float, while durations are summed and divided by 60 for
         * the hour figures. For two trips with durations 30 and 90, the total is 120 / 60 = 2.0
         * and the per-trip average 1.0. An empty list yields all zeros, because both averages
         * check tripCount before dividing.
         */
        fun computeWeeklyStats(trips: List<MyTripOtozenResponse>): WeeklyTripStats {
            val unit = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MI_KM)
            val isMetric = unit.second
            var totalDistance = 0.0
            var totalDuration = 0.0

            for (trip in trips) {
                val distance = AppUtils.formatDistance(trip.distance, isMetric).toFloat()
                totalDistance += distance
                totalDuration += trip.duration.toDouble()
            }

            val tripCount = trips.size

            val avgDistancePerTrip =
                if (tripCount > 0) totalDistance / tripCount else 0.0

            val totalDurationInHours = totalDuration / 60.0

            val avgDurationPerTrip =
                if (tripCount > 0) totalDurationInHours / tripCount else 0.0

            return WeeklyTripStats(
                totalDistance,
                totalDurationInHours,
                avgDistancePerTrip,
                avgDurationPerTrip
            )
        }

        /**
         * Adds each week's totalMinutes, counting a null as zero, then truncates the sum toward
         * zero, so a total of 31.2 becomes 31.
         */
        fun sumTotalMinutes(fragment: ReportWeekListBottomSheet): Int {
            var totalMinutes = 0.0
            for (model in fragment.weeks) {
                totalMinutes += model.weekStats.totalMinutes?.toDouble() ?: 0.0
            }
            return totalMinutes.toInt()
        }

    }

    fun loadWeeks() {
        // The refresh is posted, not run inline, so it executes on a later main-loop pass even
        // when loadWeeks is already on the main thread.
        Handler(Looper.getMainLooper()).post(WeekListRefreshRunnable(this, 0))
        // The action runs off the main thread on the io scheduler, and the observer below receives
        // completion back on the main thread.
        val loadTask = Completable.fromAction(WeekListLoadAction(this, 23)).subscribeOn(Schedulers.io())
        loadTask.observeOn(AndroidSchedulers.mainThread())
            .subscribe(WeekListLoadObserver(this, 22))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InsightsViewHolder.inflate(inflater, container).apply {
            this.container.visibility = View.GONE
            this.hintText.text = "Tap any week to see details."
            this.ivCancel.setSafeClickListener { dismiss() }
            // The adapter receives showAll only here, so changing showAll after the view exists
            // does not reach the current adapter.
            adapter = WeekListAdapter(showAll, DispatchHolder(this@ReportWeekListBottomSheet, 22))
            recyclerView.adapter = adapter
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Releases the held subscription, if any, before the view is torn down.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering here pairs with registering in onAttach, so events can still arrive and
        // call loadWeeks between onDestroyView and onDetach.
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onEvent(data: UserTypeChange) {
        // Any user type change triggers a full reload; the event's contents are not read.
        loadWeeks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both force unwraps throw if the sheet has no dialog or window at this point.
        dialog!!.window!!.attributes?.windowAnimations = R.style.DialogAnimation
        // The first load starts after the view exists, so binding and adapter are already set.
        loadWeeks()
    }

    override fun getThemeResId(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun createDialog(): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        ).apply {
            setOnShowListener(BottomSheetExpander(10))
        }
    }
}
