/*
 * Holds one driving-session row of text values: date, time period, minutes, miles, day or night,
 * weather, road type, skills, the people involved, running totals of driving and night driving
 * time, addresses and role.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class MyTripsSDSRCSVResponse {
    /**
     * This is the only Boolean field; it stays false unless something sets it.
     */
    @AlternateNames("is_need_to_add_signature")
    @JvmField
    var isNeedToAddSignature : Boolean = false

    @AlternateNames("date")
    @JvmField
    var date: String = ""

    @AlternateNames("time_period")
    @JvmField
    var timePeriod: String = ""

    @AlternateNames("mins")
    @JvmField
    var mins: String = ""

    @AlternateNames("miles")
    @JvmField
    var miles: String = ""

    @AlternateNames("day_night")
    @JvmField
    var dayNight: String = ""

    @AlternateNames("weather")
    @JvmField
    var weather: String = ""

    @AlternateNames("road_type")
    @JvmField
    var roadType: String = ""

    @AlternateNames("skills")
    @JvmField
    var skills: String = ""

    @AlternateNames("parent")
    @JvmField
    var parent: String = ""

    @AlternateNames("student_driver")
    @JvmField
    var studentDriver: String = ""

    @AlternateNames("supervising_parent")
    @JvmField
    var supervisingParent: String = ""

    /**
     * Totals are held as text like the other fields, so any arithmetic on them must parse them
     * first.
     */
    @AlternateNames("total_driving_time")
    @JvmField
    var totalDrivingTime: String = ""

    @AlternateNames("total_night_driving_time")
    @JvmField
    var totalNightDrivingTime: String = ""

    @AlternateNames("start_location_address")
    @JvmField
    var startLocationAddress: String = ""

    @AlternateNames("end_location_address")
    @JvmField
    var endLocationAddress: String = ""

    @AlternateNames("role")
    @JvmField
    var role: String = ""
}
