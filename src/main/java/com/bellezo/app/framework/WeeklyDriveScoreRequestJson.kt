/*
 * Carries one week's drive score figures as Serializable string fields, each exposed to Java as a
 * plain field through @JvmField. Counts, totals and version start at "0", while both dates and
 * weekTripInfo start empty, so an unfilled instance still holds non-null values.
 */
package com.bellezo.app.framework

import java.io.Serializable

import kotlin.jvm.JvmField

import unnamed.AlternateNames

/**
 *  Class represents the requested data for the Weekly scorecard info.
 */
class WeeklyDriveScoreRequestJson : Serializable {
    /**
     * Dates are kept as strings, and no format is checked here.
     */
    @AlternateNames("week_start_date")
    @JvmField
    var weekStartDate = ""
    @AlternateNames("week_end_date")
    @JvmField
    var weekEndDate = ""
    @AlternateNames("total_trips")
    @JvmField
    var totalTrips = "0"
    @AlternateNames("total_trips_points")
    @JvmField
    var totalTripsPoints = "0"
    @AlternateNames("speeding_count")
    @JvmField
    var speedingCount = "0"
    @AlternateNames("phone_usage_count")
    @JvmField
    var phoneUsageCount = "0"
    @AlternateNames("top_speed")
    @JvmField
    var topSpeed = "0"
    @AlternateNames("screen_on_time")
    @JvmField
    var screenOnTime = "0"
    @AlternateNames("call_time_min")
    @JvmField
    var callTimeMin = "0"
    @AlternateNames("night_time_min")
    @JvmField
    var nightTimeMin = "0"
    @AlternateNames("total_week_distance")
    @JvmField
    var totalWeekDistance = "0"
    @AlternateNames("total_week_duration")
    @JvmField
    var totalWeekDuration = "0"
    /**
     * Kept as a single string rather than a list.
     */
    @AlternateNames("week_trip_info")
    @JvmField
    var weekTripInfo = ""
    @AlternateNames("version")
    @JvmField
    var version = "0"
}
