/*
 * Reads the reply to a location update as five string fields, each an empty string when its key is
 * missing.
 */
package com.bellezo.app.framework

import com.google.gson.annotations.SerializedName

class UpdateLocationResponse {

    @JvmField
    @SerializedName("otoTell")
    var otoTell: String = ""

    @JvmField
    @SerializedName("alexaReminder")
    var alexaReminder: String = ""

    @JvmField
    @SerializedName("etaTripResponse")
    var etaTripResponse: String = ""

    /**
     * UUID and carName have no JvmField, so Java code uses getUUID and getCarName instead of
     * direct field access.
     */
    @SerializedName("UUID")
    var UUID: String = ""

    @SerializedName("carName")
    var carName: String = ""
}
