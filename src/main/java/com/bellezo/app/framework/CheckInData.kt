/*
 * Holds one check-in place: a location type, coordinates (0.0 by default), an optional distance
 * text and a title; Serializable for passing whole.
 */
package com.bellezo.app.framework

import java.io.Serializable
import kotlin.jvm.JvmField

class CheckInData : Serializable {
    @JvmField
    var locationType: String = ""
    @JvmField
    var latitude: Double = 0.0
    @JvmField
    var longitude: Double = 0.0
    @JvmField
    var selectedLocationDistance:String? = null
    @JvmField
    var title:String? = null
}
