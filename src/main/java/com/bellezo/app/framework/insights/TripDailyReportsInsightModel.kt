/*
 * Holds the distance and duration totals for one trip date, identified by that date string alone.
 */
package com.bellezo.app.framework.insights

import java.io.Serializable

import unnamed.AlternateNames

class TripDailyReportsInsightModel : Serializable {

    @AlternateNames("tripDate")
    var tripDate: String = ""

    @AlternateNames("dailyDistanceMile")
    var distanceMile: Float = 0F

    @AlternateNames("dailyDurationMin")
    var durationMin: Long = 0

    /**
     * Only tripDate is compared, matching hashCode, so a second report for the same date counts as
     * a duplicate in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is TripDailyReportsInsightModel) {
            return false
        }
        return other.tripDate == tripDate
    }

    override fun hashCode(): Int {
        return tripDate.hashCode()
    }
}
