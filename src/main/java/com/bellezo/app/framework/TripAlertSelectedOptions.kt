/*
 * Stores the options chosen for a trip alert: a time, a distance that defaults to 3.0, a nearby
 * type, and a point whose coordinates default to the text "0.0".
 */
package com.bellezo.app.framework

import com.google.gson.annotations.SerializedName

class TripAlertSelectedOptions{
    @JvmField
    @SerializedName("selectedTime")
    var selectedTime:Int = 0

    @JvmField
    @SerializedName("selectedDistance")
    var selectedDistance:Float = 3.0f

    @JvmField
    @SerializedName("nearByType")
    var nearByType:String = ""

    @JvmField
    @SerializedName("latitude")
    var latitude:String = "0.0"

    @JvmField
    @SerializedName("longitude")
    var longitude:String = "0.0"

}
