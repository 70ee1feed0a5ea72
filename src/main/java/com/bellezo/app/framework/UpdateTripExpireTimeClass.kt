/*
 * Holds the saved trip expiry time as text, read from the save_trip_expire_time key.
 */
package com.bellezo.app.framework

import com.google.gson.annotations.SerializedName

class UpdateTripExpireTimeClass {
    @SerializedName("save_trip_expire_time")
    var saveTripExpireTime: String=""
}
