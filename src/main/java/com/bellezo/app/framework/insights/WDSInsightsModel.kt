/*
 * Serializable model of one week's insight figures: trip counts, distances, durations, scores,
 * speeding and phone-usage counts, and the week's start and end date strings. Every field is a
 * mutable var with a zero, false or empty default, and equals and hashCode use only weekStartDate.
 */
package com.bellezo.app.framework.insights

import java.io.Serializable

import unnamed.AlternateNames

class WDSInsightsModel : Serializable {

    @AlternateNames("isShowAsDriverWOPermission")
    @JvmField
    var isShowAsDriverWOPermission: Boolean = false

    @AlternateNames("callTime")
    @JvmField
    var callTime: Long = 0L

    @AlternateNames("weeklyDriveScore")
    @JvmField
    var weeklyDriveScore: Float = 0F

    @AlternateNames("totalDriverTrip")
    @JvmField
    var totalDriverTrip: Long = 0L

    @AlternateNames("totalDriverTripDistance")
    @JvmField
    var totalDriverTripDistance: Long = 0L

    @AlternateNames("totalDriverTripDuration")
    @JvmField
    var totalDriverTripDuration: Long = 0L

    @AlternateNames("totalTripDistance")
    @JvmField
    var totalTripDistance: Long = 0L

    @AlternateNames("totalTripDuration")
    @JvmField
    var totalTripDuration: Long = 0L

    @AlternateNames("speedingCountDriver")
    @JvmField
    var speedingCountDriver: Long = 0L

    @AlternateNames("weeklyScore")
    @JvmField
    var weeklyScore: Long = 0L

    @AlternateNames("totalTrip")
    @JvmField
    var totalTrip: Long = 0L

    @AlternateNames("isShowAsRide")
    @JvmField
    var isShowAsRide: Boolean = false

    @AlternateNames("isShowAsDriver")
    @JvmField
    var isShowAsDriver: Boolean = false

    @AlternateNames("speedingCountRider")
    @JvmField
    var speedingCountRider: Long = 0L

    @AlternateNames("totalWeekScoreDistance")
    @JvmField
    var totalWeekScoreDistance: Float = 0F

    @AlternateNames("phoneUsageCountRider")
    @JvmField
    var phoneUsageCountRider: Long = 0L

    @AlternateNames("phoneUsageCountDriver")
    @JvmField
    var phoneUsageCountDriver: Long = 0L

    @AlternateNames("screenOnTime")
    @JvmField
    var screenOnTime: Long = 0L
    @AlternateNames("weekEndDate")
    var weekEndDate: String = ""

    @AlternateNames("isAnyPaidTrip")
    @JvmField
    var isAnyPaidTrip: Boolean = false

    @AlternateNames("topSpeed")
    var topSpeed: Double = 0.0

    @AlternateNames("weekStartDate")
    var weekStartDate: String = ""


    // Override the equals method to compare by weekStartDate only
    override fun equals(other: Any?): Boolean {
        // Equality ignores every statistic, so two models with matching weekStartDate strings are
        // equal even when their scores differ. For that reason distinct() or a HashSet keeps one
        // entry per start date.
        if (other == null) return false
        if (other !is WDSInsightsModel) return false
        return this.weekStartDate == other.weekStartDate
    }

    // Override the hashCode method
    override fun hashCode(): Int {
        // This matches equals. Because weekStartDate is a var, changing it after the object is put
        // in a hashed collection leaves the object under its old hash.
        return weekStartDate.hashCode() // Use only the weekStartDate for the hashCode
    }
}
