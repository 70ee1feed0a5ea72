/*
 * Holds one incoming socket message about a user's location and state, read from JSON by the keys
 * in the SerializedName annotations and written back to JSON by toString. The first group of
 * fields is nullable, so a missing key reads as null. From userId on, the fields have non-null
 * defaults such as "" and "0.0", which stay in place when the key is absent because Gson builds
 * the object through its no-argument constructor.
 */
package com.bellezo.app.framework

import java.util.ArrayList

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class SocketResponseClass {
    @JvmField
    @SerializedName("startRealTimeUpdate")
    var startRealTimeUpdate: Boolean = false

    @JvmField
    @SerializedName("safetyPermissionStatus")
    var safetyPermissionStatus: String?= null

    @JvmField
    @SerializedName("roadInfo")
    var roadInfo: String?= null

    @JvmField
    @SerializedName("nearbyInfo")
    var nearbyInfo: String?= null

    @JvmField
    @SerializedName("speedLimit")
    var speedLimit: String?= null

    @JvmField
    @SerializedName("liveLongitude")
    var liveLongitude: String?= null

    @JvmField
    @SerializedName("liveLatitude")
    var liveLatitude: String?= null

    @JvmField
    @SerializedName("locationGroupingSample")
    var locationGroupingSample: String?= null

    @JvmField
    @SerializedName("liveLocationUpdateTime")
    var liveLocationUpdateTime: String?= null

    @JvmField
    @SerializedName("currentState")
    var currentState: String?=null

    /**
     * userId and userBuddyId start as empty strings, so a message without these keys still gives
     * comparable values.
     */
    @JvmField
    @SerializedName("userId")
    var userId: String= ""

    @JvmField
    @SerializedName("userBuddyId")
    var userBuddyId:String = ""

    /**
     * latitude, longitude and course are text defaulting to "0.0", so parsing one as a number
     * gives 0.0 when the message did not carry it.
     */
    @JvmField
    @SerializedName("latitude")
    var latitude: String = "0.0"

    @JvmField
    @SerializedName("longitude")
    var longitude: String = "0.0"

    @JvmField
    @SerializedName("locationUpdateTime")
    var locationUpdateTime: String= ""

    @JvmField
    @SerializedName("busyMode")
    var busyMode: String= ""

    @JvmField
    @SerializedName("userType")
    var userType: String= ""

    @JvmField
    @SerializedName("UUID")
    var UUID: String= ""

    @JvmField
    @SerializedName("course")
    var course: String = "0.0"

    /**
     * tripSeenByViewer starts as an empty list, so code can iterate it even when the JSON has no
     * such array.
     */
    @JvmField
    @SerializedName("tripSeenByViewer")
    var tripSeenByViewer: ArrayList<String> = ArrayList()

    @JvmField
    @SerializedName("isWifiEnable")
    var isWifiEnable: String = ""

    @JvmField
    @SerializedName("batteryPercentage")
    var batteryPercentage: String = ""

    @JvmField
    @SerializedName("carSpeed")
    var carSpeed: String =""

    /**
     * Serializes with a fresh Gson instance in the same way as the request class;
     * startRealTimeUpdate is a primitive, so it appears as false when it was never set.
     */
    override fun toString(): String {
        val json = Gson()
        return json.toJson(this)
    }
}
