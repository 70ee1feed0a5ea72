/*
 * Holds the monthly distance and duration totals for a date range, identified by the start date of
 * that range.
 */
package com.bellezo.app.framework.insights

import java.io.Serializable

import unnamed.AlternateNames

class TripMonthlyReportsInsightModel : Serializable {
    @AlternateNames("tripMonthStartDate")
    var startDate: String = ""

    @AlternateNames("tripMonthEndDate")
    var endDate: String = ""

    @AlternateNames("monthlyDistanceMile")
    var distanceMile: Float = 0F

    @AlternateNames("monthlyDurationMin")
    var durationMin: Long = 0

    /**
     * endDate and the totals are ignored, so two reports that start on the same date are equal;
     * hashCode hashes the same field to keep the contract.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is TripMonthlyReportsInsightModel) {
            return false
        }
        return other.startDate == startDate
    }

    override fun hashCode(): Int {
        return startDate.hashCode()
    }

}
