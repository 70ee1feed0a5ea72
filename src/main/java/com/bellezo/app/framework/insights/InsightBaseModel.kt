/*
 * Gathers every insight list in one serializable object. It holds the user's own trips, streaks,
 * weekly scores and daily, weekly and monthly trip reports, plus a parallel set of placeholder
 * report lists. It also holds a buddy's trips, streaks and scores, and the family member records.
 * Each list starts empty rather than null.
 */
package com.bellezo.app.framework.insights

import com.bellezo.app.framework.notificationhistory.NotificationTripData

import java.io.Serializable

import unnamed.AlternateNames

class InsightBaseModel : Serializable {
    @AlternateNames("tripMainArrayMe")
    var tripMainArrayMe: ArrayList<MyTripOtozenResponseInsights> = ArrayList()

    @AlternateNames("streakMainArrayMe")
    var streakMainArrayMe: ArrayList<StreakModel> = ArrayList()

    /**
     * The AlternateNames key drops the Me suffix that the property name carries.
     */
    @AlternateNames("wdsDateMainArray")
    var wdsDateMainArrayMe: ArrayList<WDSInsightsModel> = ArrayList()

    @AlternateNames("tripReportDailyArray")
    var tripReportDailyArrayMe: ArrayList<TripDailyReportsInsightModel> = ArrayList()

    @AlternateNames("tripReportWeeklyArray")
    var tripReportWeeklyArrayMe: ArrayList<TripWeeklyReportsInsightModel> = ArrayList()

    @AlternateNames("tripReportMonthlyArray")
    var tripReportMonthlyArrayMe: ArrayList<TripMonthlyReportsInsightModel> = ArrayList()

    //------------------- for dummy data  TODO this is only for Dummy data -------------------------
    @AlternateNames("tripReportDailyArrayDummy")
    var tripReportDailyArrayDummyMe: List<TripDailyReportsInsightModel> = ArrayList()

    /**
     * The placeholder report lists are typed as read-only List, so Kotlin callers must assign a
     * new list rather than add to it.
     */
    @AlternateNames("tripReportWeeklyArrayDummy")
    var tripReportWeeklyArrayDummyMe: List<TripWeeklyReportsInsightModel> = ArrayList()

    @AlternateNames("tripReportMonthlyArrayDummy")
    var tripReportMonthlyArrayDummyMe: List<TripMonthlyReportsInsightModel> = ArrayList()
    //------------------- for dummy data  TODO this is only for Dummy data -------------------------


    @AlternateNames("tripMainArrayBuddy")
    var tripMainArrayBuddy: List<NotificationTripData> = ArrayList()

    @AlternateNames("streakMainArrayBuddy")
    var streakMainArrayBuddy: ArrayList<StreakModel> = ArrayList()

    @AlternateNames("wdsDateMainArrayBuddy")
    var wdsDateMainArrayBuddy: ArrayList<WDSInsightsModel> = ArrayList()

    /**
     * Declared val, so the list reference is fixed; callers fill or clear it in place.
     */
    @AlternateNames("familyInsightsData")
    val familyInsightsData: ArrayList<FamilyInsightDataModel> = ArrayList()


}
