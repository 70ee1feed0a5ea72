/*
 * Gathers the data of one location update event: identifiers, a sample location string, a trip
 * score JSON string and an event type from BleProxy. It also holds two listener references, so an
 * instance carries both the data and the objects tied to it. Every field is nullable and starts as
 * null.
 */
package com.bellezo.app.framework

import velretor.com.blellibrary.proxy.BleProxy

import com.google.gson.annotations.SerializedName
import unnamed.ProxyEventListener
import unnamed.TripEventListener

class UpdateLocationHWResponse {
    @JvmField
    @SerializedName("UUID")
    var UUID: String? = null

    @JvmField
    @SerializedName("mac")
    var mac: String? = null

    @JvmField
    @SerializedName("userType")
    var userType: String? = null

    @JvmField
    @SerializedName("sampleLocationString")
    var sampleLocationString: String? = null

    @JvmField
    @SerializedName("tripScoreJsonOnStop")
    var tripScoreJsonOnStop: String? = null

    /**
     * eventType starts as null and nothing here sets it, so code that reads it has to handle null.
     */
    @JvmField
    @SerializedName("eventType")
    var eventType: BleProxy.EventType? = null

    @JvmField
    @SerializedName("phoneUsage")
    var phoneUsage: TripEventListener? = null

    @JvmField
    @SerializedName("callback")
    var callback: ProxyEventListener? = null
}
