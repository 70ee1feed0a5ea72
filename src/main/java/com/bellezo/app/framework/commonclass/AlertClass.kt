/*
 * Holds alert settings as strings: a distance, a time, a nearby type, three on/off switches and
 * two sound names. The switches default to "0", the distance to "3.0" and the time to "0".
 */
package com.bellezo.app.framework.commonclass

import unnamed.AlternateNames

class AlertClass {
    @AlternateNames("distance")
    var distance: String = "3.0"
    @AlternateNames("time")
    var time: String = "0"
    @AlternateNames("near_by_type")
    var nearByType: String = ""
    @AlternateNames("is_near_by")
    var isNearBy: String = "0"
    @AlternateNames("is_departure")
    var isDeparture: String = "0"
    @AlternateNames("is_arrived")
    var isArrived: String = "0"
    @AlternateNames("nearby_sound")
    var nearbySound: String = ""
    @AlternateNames("departure_sound")
    var departureSound: String = ""
}
