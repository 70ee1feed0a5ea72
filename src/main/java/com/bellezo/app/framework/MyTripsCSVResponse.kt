/*
 * Holds one trip as a row of text values: date, vehicle, start and end times, duration, miles,
 * start and end addresses and place names, and role. Every field is a String that defaults to
 * empty, so numbers such as miles and duration stay as text and are never parsed here.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class MyTripsCSVResponse {

    @AlternateNames("date")
    @JvmField
    var date : String = ""

    @AlternateNames("vehicle")
    @JvmField
    var vehicle: String = ""

    @AlternateNames("start_time")
    @JvmField
    var startTime : String = ""

    @AlternateNames("end_time")
    @JvmField
    var endTime: String = ""

    @AlternateNames("duration")
    @JvmField
    var duration: String = ""

    @AlternateNames("miles")
    @JvmField
    var miles: String = ""

    @AlternateNames("start_location_address")
    @JvmField
    var startLocationAddress: String = ""

    @AlternateNames("end_location_address")
    @JvmField
    var endLocationAddress: String = ""

    @AlternateNames("start_location_name")
    @JvmField
    var startLocationName: String = ""

    @AlternateNames("end_location_name")
    @JvmField
    var endLocationName: String = ""

    @AlternateNames("role")
    @JvmField
    var role: String = ""
}
