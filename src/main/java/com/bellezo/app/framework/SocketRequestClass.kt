/*
 * Holds one outgoing socket payload as a flat set of mostly nullable string fields, which callers
 * fill in and then turn into JSON through toString. Each field's JSON key comes from its
 * SerializedName annotation, so renaming a Kotlin property leaves the wire format unchanged, but
 * editing an annotation changes it. Gson leaves out null fields by default, so an unset field is
 * missing from the JSON rather than sent as null. currentState is the only field that starts with
 * a value.
 */
package com.bellezo.app.framework

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class SocketRequestClass {
    @JvmField
    @SerializedName("userId")
    var userId: String? = null

    @JvmField
    @SerializedName("userBuddyId")
    var userBuddyId: String? = null

    @JvmField
    @SerializedName("latitude")
    var latitude: String? = null

    @JvmField
    @SerializedName("longitude")
    var longitude: String? = null

    /**
     * busyMode has no JvmField, so Java code reaches it through getBusyMode and setBusyMode rather
     * than as a public field; tripStartTime, tripEndTime, safetyPermissionStatus, carName, isSeen
     * and userBuddyIdList are exposed the same way.
     */
    @SerializedName("busyMode")
    var busyMode: String? = null

    @JvmField
    @SerializedName("carMacAddress")
    var carMacAddress: String? = null

    @JvmField
    @SerializedName("userType")
    var userType: String? = null

    @JvmField
    @SerializedName("course")
    var course: String? = null

    @JvmField
    @SerializedName("UUID")
    var UUID: String? = null

    @SerializedName("tripStartTime")
    var tripStartTime: String? = null

    @JvmField
    @SerializedName("tripStartUTCTime")
    var tripStartUTCTime: String? = null

    @JvmField
    @SerializedName("tripStartLatitude")
    var tripStartLatitude: String? = null

    @JvmField
    @SerializedName("tripStartLongitude")
    var tripStartLongitude: String? = null

    @SerializedName("tripEndTime")
    var tripEndTime: String? = null

    @JvmField
    @SerializedName("failStartLocationAddress")
    var failStartLocationAddress: String? = null

    @JvmField
    @SerializedName("isWifiEnable")
    var isWifiEnable: String? = null

    @JvmField
    @SerializedName("batteryPercentage")
    var batteryPercentage: String? = null

    /**
     * A request built without setting currentState still sends "0" under this key.
     */
    @JvmField
    @SerializedName("currentState")
    var currentState: String = "0"

    @JvmField
    @SerializedName("carSpeed")
    var carSpeed: String? = null

    @JvmField
    @SerializedName("speedLimit")
    var speedLimit: String? = null

    @JvmField
    @SerializedName("locationGroupingSample")
    var locationGroupingSample: String? = null

    @JvmField
    @SerializedName("roadInfo")
    var roadInfo: String? = null

    @JvmField
    @SerializedName("nearbyInfo")
    var nearbyInfo: String? = null

    @JvmField
    @SerializedName("liveLongitude")
    var liveLongitude: String? = null

    @JvmField
    @SerializedName("liveLatitude")
    var liveLatitude: String? = null

    @SerializedName("safetyPermissionStatus")
    var safetyPermissionStatus: String? = null

    @SerializedName("carName")
    var carName: String? = null

    @SerializedName("isSeen")
    var isSeen: String? = null

    @JvmField
    @SerializedName("buddyArr")
    var buddyArr: String? = null

    /**
     * userBuddyIdList is the only non-string field, so Gson writes it as a JSON array, while
     * buddyArr above goes out as one string value.
     */
    @SerializedName("userBuddyIdList")
    var userBuddyIdList: MutableList<String?>? = null

    @JvmField
    @SerializedName("liveLocationAddress")
    var liveLocationAddress: String? = null

    @JvmField
    @SerializedName("isStore")
    var isStore: String? = null

    /**
     * Builds a new Gson instance on each call and serializes this object's fields by reflection,
     * so string templates and logging that use the object get the full JSON payload.
     */
    override fun toString(): String {
        val json = Gson()
        return json.toJson(this)
    }
}
