/*
 * Describes one map marker update: its heading, current and previous LatLng positions, and
 * optional road, nearby and speed-limit text.
 */
package com.bellezo.app.framework

import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class AnimationMarkerClass {
    @AlternateNames("course")
    @JvmField
    var course: Double = 0.0

    @AlternateNames("currentPosition")
    @JvmField
    var currentPosition: LatLng? = null

    @AlternateNames("nearbyInfo")
    @JvmField
    var nearbyInfo: String? = null

    @AlternateNames("previousPosition")
    @JvmField
    var previousPosition: LatLng? = null

    @AlternateNames("roadInfo")
    @JvmField
    var roadInfo: String? = null

    @AlternateNames("speedLimit")
    @JvmField
    var speedLimit: String? = null

    /**
     * Unlike the other text fields, carSpeed is non-null and defaults to an empty string.
     */
    @AlternateNames("carSpeed")
    @JvmField
    var carSpeed: String = ""
}
