/*
 * Holds the weekly distance and duration totals over a date range from start to end, identified by
 * the start date.
 */
package com.bellezo.app.framework.insights

import java.io.Serializable

import unnamed.AlternateNames

class TripWeeklyReportsInsightModel : Serializable {

    @AlternateNames("tripWeekStartDate")
    var startDate: String = ""

    @AlternateNames("tripWeekEndDate")
    var endDate: String = ""

    @AlternateNames("weeklyDistanceMile")
    var distanceMile: Float = 0F

    @AlternateNames("weeklyDurationMin")
    var durationMin: Long = 0

    @Transient
    var userId: String = ""

    /**
     * userId is not compared, so the same week held for two different users counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is TripWeeklyReportsInsightModel) {
            return false
        }
        return other.startDate == startDate
    }

    override fun hashCode(): Int {
        return startDate.hashCode()
    }

}
