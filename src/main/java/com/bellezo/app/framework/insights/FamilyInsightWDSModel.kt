/*
 * Summarises one week of family driving for a chart point. It holds trip counts split by paid or
 * free and by drive-score permission, along with distance, duration, speeding and phone-usage
 * scores and counts, and the week's scores. Equality uses only weekStartDate.
 */
package com.bellezo.app.framework.insights

import unnamed.AlternateNames

import java.io.Serializable

class FamilyInsightWDSModel : Serializable {
    @AlternateNames("weekEndDate")
    var weekEndDate: String = ""

    @AlternateNames("totalPaidDriverTrip")
    @JvmField
    var totalPaidDriverTrip: Long = 0

    @AlternateNames("totalFreeDriverTrip")
    @JvmField
    var totalFreeDriverTrip: Long = 0

    @AlternateNames("tripsWODriveScorePermission")
    @JvmField
    var tripsWODriveScorePermission: Long = 0

    @AlternateNames("tripsWithDriveScorePermission")
    @JvmField
    var tripsWithDriveScorePermission: Long = 0

    @AlternateNames("totalDriverTrip")
    @JvmField
    var totalDriverTrip: Long = 0

    @AlternateNames("totalWeekScoreDistance")
    @JvmField
    var totalWeekScoreDistance: Float = 0F

    @AlternateNames("totalDriverTripDuration")
    @JvmField
    var totalDriverTripDuration: Long = 0L

    @AlternateNames("speedingScore")
    @JvmField
    var speedingScore: Float = 0F

    @AlternateNames("speedingCountDriver")
    @JvmField
    var speedingCountDriver: Long = 0L

    @AlternateNames("phoneUsageScore")
    @JvmField
    var phoneUsageScore: Float = 0F

    @AlternateNames("phoneUsageCountDriver")
    @JvmField
    var phoneUsageCountDriver: Long = 0L

    @AlternateNames("weekStartDate")
    var weekStartDate: String = ""

    @AlternateNames("weeklyDriveScore")
    @JvmField
    var weeklyDriveScore: Float = 0F

    @AlternateNames("weeklyScore")
    @JvmField
    var weeklyScore: Long = 0L

    /**
     * A week is identified by its start date string, compared as exact text, so two entries for
     * one week match however their figures differ; hashCode hashes the same field to keep the
     * contract.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj !is FamilyInsightWDSModel) {
            return false
        }
        return obj.weekStartDate == weekStartDate
    }

    override fun hashCode(): Int {
        return weekStartDate.hashCode()
    }

}
