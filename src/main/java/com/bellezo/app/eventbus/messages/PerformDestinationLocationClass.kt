/*
 * Parcelable destination record: double coordinates, location labels and ids, a buddy flag, and an
 * address with string coordinates. All ten fields are parcelled in a fixed order, while equals and
 * hashCode ignore address, latitude and longitude. Unlike its neighbours it is not a BusMessage.
 */
package com.bellezo.app.eventbus.messages

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

import kotlin.jvm.JvmField

import unnamed.AlternateNames
import unnamed.SharedParcelableCreator

open class PerformDestinationLocationClass : Parcelable {
    @AlternateNames("destLatitude")
    @JvmField
    var destLatitude = 0.0

    @AlternateNames("destLongitude")
    @JvmField
    var destLongitude = 0.0

    @AlternateNames("locationType")
    @JvmField
    var locationType: String? = null

    @AlternateNames("locationText")
    @JvmField
    var locationText: String? = null

    @AlternateNames("locationId")
    @JvmField
    var locationId: String? = null

    @AlternateNames("userBuddyId")
    @JvmField
    var userBuddyId: String? = null

    @AlternateNames("isBuddyLocation")
    @JvmField
    var isBuddyLocation = false

    @AlternateNames("address")
    @JvmField
    var address: String? = null

    @AlternateNames("latitude")
    @JvmField
    var latitude: String? = null

    @AlternateNames("longitude")
    @JvmField
    var longitude: String? = null

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    final override fun describeContents(): Int {
        return 0
    }

    final override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The javaClass check means a subclass instance never equals a base instance, even when
        // every field matches.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as PerformDestinationLocationClass
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, so latitudes
        // of 0.0 and -0.0 make two objects unequal.
        return that.destLatitude.compareTo(destLatitude) == 0
                && that.destLongitude.compareTo(destLongitude) == 0
                && isBuddyLocation == that.isBuddyLocation
                && locationType == that.locationType
                && locationText == that.locationText
                && locationId == that.locationId
                && userBuddyId == that.userBuddyId
    }

    /**
     * Hashes exactly the seven fields equals compares, so equal objects always hash alike.
     */
    final override fun hashCode(): Int {
        return Objects.hash(
            destLatitude,
            destLongitude,
            locationType,
            locationText,
            locationId,
            userBuddyId,
            isBuddyLocation
        )
    }

    /**
     * Write order is the wire format: any reader must consume these ten values in this same
     * sequence.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(destLatitude)
        dest.writeDouble(destLongitude)
        dest.writeString(locationType)
        dest.writeString(locationText)
        dest.writeString(locationId)
        dest.writeString(userBuddyId)
        // The Boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(if (isBuddyLocation) 1.toByte() else 0.toByte())
        dest.writeString(address)
        dest.writeString(latitude)
        dest.writeString(longitude)
    }

    /**
     * Fills the three string fields so they parcel as empty and "0.0" rather than null.
     */
    constructor() {
        address = ""
        latitude = "0.0"
        longitude = "0.0"
    }

    // Leaves every field at its default value, address and coordinates included
    constructor(marker: Int)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PerformDestinationLocationClass> =
            SharedParcelableCreator(23) as Parcelable.Creator<PerformDestinationLocationClass>
    }
}
