/*
 * Opens a trip list bottom sheet for a tapped week row and does nothing when hasData is false. It
 * builds a TripWeeklyReportsInsightModel from the week's dates, total minutes and formatted
 * distance. A new ReportTripListBottomSheet receives that model plus the host
 * ReportWeekListBottomSheet's teen driver, selected week and showAll flag. The sheet is shown in
 * the host's child fragment manager under its class name as tag.
 */
package com.bellezo.app.adapters

import android.view.View
import com.bellezo.app.fragments.insights.ReportTripListBottomSheet
import com.bellezo.app.fragments.insights.ReportWeekListBottomSheet
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.framework.insights.WeekListModel
import com.bellezo.app.helper.Constant
import unnamed.AppUtils

internal class WeekListClickListener(
    private val hasData: Boolean,
    private val adapter: AdapterReportWeekList,
    private val data: WeekListModel,
    private val position:Int,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            if (hasData) {
                adapter.listener.let { listener ->
                    val allWeekListModel = data
                    // The second element of the pair from getDistanceUnit is the unit that
                    // formatDistance uses.
                    val pair = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MI_KM)
                    val distance =
                        AppUtils.formatDistance(allWeekListModel.weekStats.totalDistance?.toLong() ?: 0L, pair.second).toFloat()

                    val weeklyReportsInsightModel = TripWeeklyReportsInsightModel()
                    weeklyReportsInsightModel.startDate = allWeekListModel.startDate
                    weeklyReportsInsightModel.endDate = allWeekListModel.endDate
                    // A null totalMinutes becomes 0.
                    weeklyReportsInsightModel.durationMin = allWeekListModel.weekStats.totalMinutes?.toLong() ?: 0L
                    weeklyReportsInsightModel.distanceMile = distance

                    // The sheet is created before the host is checked, so it exists even when no
                    // teen driver is set.
                    val bottomSheet = ReportTripListBottomSheet()

                    (listener.target as ReportWeekListBottomSheet).let {
                        val teenDriverModel = it.teenDriver
                        // Without a teen driver, the sheet is still shown but none of these fields
                        // are set.
                        if (teenDriverModel != null) {
                            // The host's selectedWeek is what the sheet receives as userTypeId.
                            val userTypeId = it.selectedWeek
                            val showMinutes = it.showAll

                            bottomSheet.showMinutes = showMinutes
                            bottomSheet.weeklyReport = weeklyReportsInsightModel
                            bottomSheet.teenDriverModel = teenDriverModel
                            bottomSheet.userTypeId = userTypeId
                        }

                        // Show the sheet only once
                        if (!it.childFragmentManager.isStateSaved &&
                            it.childFragmentManager.findFragmentByTag(ReportTripListBottomSheet::class.java.name) == null
                        ) {
                            // The isStateSaved check avoids the IllegalStateException that showing
                            // after state is saved would raise. The tag lookup stops a repeated
                            // tap from adding a second sheet.
                            bottomSheet.show(it.childFragmentManager, ReportTripListBottomSheet::class.java.name)
                        }
                    }
                }
            }
        }
    }
