/*
 * Receives a saved speed alert's limit and road name, which default to 0.0 and an empty string
 * when the JSON omits them.
 */
package com.bellezo.app.framework

import com.google.gson.annotations.SerializedName

class SpeedAlertSaveResponse {

    @JvmField
    @SerializedName("speedLimit")
    var speedLimit: Double = 0.0

    @JvmField
    @SerializedName("roadName")
    var roadName: String = ""
}
