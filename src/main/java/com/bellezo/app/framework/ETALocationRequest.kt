/*
 * Collects the fields of an ETA or nearby‑location request, from user, buddy and location
 * identifiers to coordinates, timing and flags. Every field is a nullable String starting at null
 * except isMile, and toString renders the whole object as JSON through Gson.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField

import com.google.gson.Gson
import unnamed.AlternateNames as hh4

class ETALocationRequest {
    @hh4("UUID")
    @JvmField
    var UUID: String? = null

    @hh4("buddyId")
    @JvmField
    var buddyId: String? = null

    @hh4("distance")
    @JvmField
    var distance: String? = null

    @hh4("expireNearbyTime")
    @JvmField
    var expireNearbyTime: String? = null

    @hh4("isCancelNearBy")
    @JvmField
    var isCancelNearBy: String? = null

    @hh4("isPredefinedGeofence")
    @JvmField
    var isPredefinedGeofence: String? = null

    @hh4("isSOSRunning")
    @JvmField
    var isSOSRunning: String? = null

    /**
     * Coordinates are Strings, so latitude and longitude must already be formatted as text when
     * set.
     */
    @hh4("latitude")
    @JvmField
    var latitude: String? = null

    @hh4("locationName")
    @JvmField
    var locationName: String? = null

    @hh4("locationType")
    @JvmField
    var locationType: String? = null


    @hh4("locationUserBuddyId")
    @JvmField
    var locationUserBuddyId: String? = null


    @hh4("longitude")
    @JvmField
    var longitude: String? = null


    @hh4("nearByType")
    @JvmField
    var nearByType: String? = null


    @hh4("nearbySound")
    @JvmField
    var nearbySound: String? = null


    @hh4("time")
    @JvmField
    var time: String? = null


    @hh4("userBuddyId")
    @JvmField
    var userBuddyId: String? = null


    @hh4("userId")
    @JvmField
    var userId: String? = null

    /**
     * The only non‑null field: it starts as "1", so even an untouched request has one value set.
     */
    @hh4("isMile")
    @JvmField
    var isMile: String = "1"

    /**
     * Returns the Gson JSON of this object, so logging or joining it into text gives that
     * output, not the default object form.
     */
    override fun toString(): String {
        val jsonParser = Gson()
        // Gson leaves out null fields by default, so a fresh instance prints as {"isMile":"1"}.
        val data = jsonParser.toJson(this)
        return data
    }
}
