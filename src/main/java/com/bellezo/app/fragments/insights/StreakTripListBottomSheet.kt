/*
 * Shows a bottom sheet of trips drawn from one of three sources: a buddy, a plain trip list, or
 * the user's own streak. onCreateView picks the adapter in that order of priority and then starts
 * loadStreakData, which posts a refresh to the main thread and runs a load action on the io
 * scheduler, with its completion observed on the main thread. UserTypeChange events, received
 * between onAttach and onDetach, add or remove a trip id in the streak and then reload. The
 * constructor inputs are fixed for the sheet's life and decide which source is shown.
 */
package com.bellezo.app.fragments.insights

import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.adapters.StreakTripListForBuddyAdapter
import com.bellezo.app.adapters.StreakTripListForMeAdapter
import com.bellezo.app.adapters.AdapterReportTripList as TripListAdapter
import com.bellezo.app.eventbus.messages.UserTypeChange
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.setSafeClickListener
import unnamed.BaseBottomSheetFragment
import unnamed.BottomSheetExpander
import unnamed.BuddyTripListener
import unnamed.EventBusHelper
import unnamed.InsightsRefreshTask
import unnamed.InsightsViewHolder
import unnamed.MeTripListener
import unnamed.StreakDataLoadAction
import unnamed.StreakDataObserver
import unnamed.CallbackHolder3
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StreakTripListBottomSheet : BaseBottomSheetFragment {

    var binding: InsightsViewHolder? = null

    val showAll: Boolean
    val buddy: GetBuddyData?
    val streak: StreakModel?
    val weeklyReports: TripWeeklyReportsInsightModel?
    val showTrips: Boolean

    /**
     * Only streak has no default. The rest default to null or false, so a sheet built with just a
     * streak falls through to the user's own streak list.
     */
    constructor(
        weeklyReports: TripWeeklyReportsInsightModel? = null,
        showAll: Boolean = false,
        streak: StreakModel?,
        buddy: GetBuddyData? = null,
        showTrips: Boolean = false
    ) : super() {
        this.weeklyReports = weeklyReports
        this.showAll = showAll
        this.buddy = buddy
        this.streak = streak
        this.showTrips = showTrips
    }

    // Used when the framework re-creates the sheet: no week, streak or buddy, so no trips listed.
    constructor() : this(streak = null)

    var mainAdapter: StreakTripListForMeAdapter? = null
    var tripAdapter: TripListAdapter? = null
    var buddyAdapter: StreakTripListForBuddyAdapter? = null
    var disposable: Disposable? = null

    val tripNames = arrayListOf<String>()

    // Read by InsightTripsLoadTask: the trips loaded, a buddy's alerts as past-trip notifications,
    // and whether the week's range (a sheet given a week) takes priority over the streak's trips.
    val tripList = ArrayList<Any?>()
    var buddyAlertList = ArrayList<PastTripNotificationClass>()
    val hasWeeklyRange get() = weeklyReports != null
    var buddyNames = arrayListOf<String>()

    fun showTripNames(names: ArrayList<String>) {
        if (names.isNotEmpty()) {
            // A single name is used alone. Otherwise only the first and last form the range, and
            // distinct collapses them when equal, so ["a","b","a"] yields just ["a"]. An empty
            // list leaves the text unchanged.
            val range = if (names.size == 1) listOf(names.last()) else listOf(names.first(), names.last()).distinct()
            binding?.namesText?.text = formatDateRange(ArrayList(range), false)
        }
    }

    fun loadStreakData() {
        Handler(Looper.getMainLooper()).post(InsightsRefreshTask(this, 0))
        val loadTask = Completable.fromAction(StreakDataLoadAction(this, 4)).subscribeOn(Schedulers.io())
        // Disposes whatever subscription the field holds before the new load is subscribed.
        disposable?.dispose()
        loadTask.observeOn(AndroidSchedulers.mainThread())
            .subscribe(StreakDataObserver(this))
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
            this.container.visibility = View.VISIBLE
            ivCancel.setSafeClickListener { dismiss() }
            // Order matters: a buddy wins even when showTrips is set, and showTrips wins over the
            // default streak list.
            if (buddy != null) {
                buddyAdapter = StreakTripListForBuddyAdapter(buddy, BuddyTripListener(this@StreakTripListBottomSheet, 23))
                recyclerView.adapter = buddyAdapter
            } else if (showTrips) {
                tripAdapter = TripListAdapter(
                    showAll,
                    false,
                    CallbackHolder3(this@StreakTripListBottomSheet, 27)
                )
                recyclerView.adapter = tripAdapter
            } else {
                mainAdapter = StreakTripListForMeAdapter(MeTripListener(this@StreakTripListBottomSheet, 20))
                recyclerView.adapter = mainAdapter
            }
        }
        // Loading starts here rather than in onViewCreated, once binding and the chosen adapter
        // exist.
        loadStreakData()
        return binding?.root
    }

    override fun onDestroyView() {
        disposable?.dispose()
        // Nulling the field turns the dispose in any later loadStreakData into a no-op for the
        // released subscription.
        disposable = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onEvent(data: UserTypeChange) {
        // Only a sheet with a streak edits trip ids; a sheet without one still reloads below.
        if (streak != null) {
            data.myTripOtozenResponse?.let {
                val uuId = it.uuId
                if (uuId != null) {
                    // In driver mode the trip's uuId is added to the streak's trips, otherwise it
                    // is removed. Nothing changes if the response, its uuId or the trips list is
                    // null.
                    if (App.isDriverMode(it.userType)) {
                        streak.trips?.add(uuId)
                    } else {
                        streak.trips?.remove(uuId)
                    }
                }
            }
        }
        loadStreakData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls make this a no-op when there is no dialog or window, unlike the forced
        // unwraps in the week list sheet.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun getThemeResId(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun createDialog(): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        ).apply {
            setOnShowListener(BottomSheetExpander(18))
        }
    }
}
