/*
 * Bundles a map marker's bitmap, options and buddy data with a contact string; equality and
 * hashing look only at contact, ignoring case.
 */
package com.bellezo.app.framework

import android.graphics.Bitmap

import com.google.android.gms.maps.model.MarkerOptions
import com.bellezo.app.framework.getbuddy.GetBuddyData

import unnamed.AlternateNames as hh4

class MapPinResponse {
    @hh4("bitmap")
    var bitmap: Bitmap? = null

    @hh4("contact")
    var contact: String? = null

    @hh4("displayBuddyData")
    var displayBuddyData: GetBuddyData? = null

    @hh4("markerOptions")
    var markerOptions: MarkerOptions? = null

    //store data to marker tag
    @hh4("storeBuddyDataToMarkerTag")
    var storeBuddyDataToMarkerTag: GetBuddyData? = null

    /**
     * "Ann" and "ANN" match whatever their bitmaps or buddy data, and two null contacts also count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is MapPinResponse) return false
        return other.contact.equals(contact, true)
    }

    override fun hashCode(): Int {
        // Folds each char through upper then lower case before hashing, so "Ann" and "ANN" both
        // hash as "ann"; a null contact gives 0.
        return contact?.map { Character.toLowerCase(Character.toUpperCase(it)) }?.joinToString("")?.hashCode() ?: 0
    }

}
