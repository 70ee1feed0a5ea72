/*
 * Holds one map marker's position together with the driving readings recorded there: speed,
 * allowed speed, address, nearby and road lookups, speeding duration, average speed and time.
 * Equality is by distance, so two markers are equal when their latitude and longitude lie within 5
 * metres. Collections that dedupe by equals therefore merge nearby markers, and every marker lands
 * in the same hash bucket, so hash-based collections rely on that distance check.
 */
package com.bellezo.app.framework

import android.location.Location
import com.bellezo.app.framework.osmnearby.OSMLocation
import com.bellezo.app.framework.osmnearby.OSMNearbyInfoResponse
import com.bellezo.app.framework.snaprequetsresponse.SnapRoadInfoClass
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class MarkerDriveScore {
    @AlternateNames("latitude")
    @JvmField
    var latitude : Double = 0.0
    @AlternateNames("longitude")
    @JvmField
    var longitude : Double = 0.0
    @AlternateNames("snippetValue")
    @JvmField
    var snippetValue = ""
    @AlternateNames("speed")
    @JvmField
    var speed : Float = 0f
    @AlternateNames("allowSpeed")
    @JvmField
    var allowSpeed : Double = 0.0
    @AlternateNames("address")
    @JvmField
    var address : String = ""
    @AlternateNames("location")
    @JvmField
    var osmLocation : OSMLocation? = null
    @AlternateNames("nearby")
    @JvmField
    var osmNearbyInfoResponse : OSMNearbyInfoResponse? = null
    @AlternateNames("snapRoadInfoClass")
    @JvmField
    var snapRoadInfoClass : SnapRoadInfoClass? = null
    @AlternateNames("speeding_duration")
    @JvmField
    var speedingDuration : Long = 0
    @AlternateNames("avgSpeed")
    @JvmField
    var avgSpeed : Double = 0.0
     /**
      * Only latitude and longitude take part in equals, so these and all other fields are ignored
      * when comparing markers.
      */
     @AlternateNames("invisible_latitude")
    @JvmField
    var invisibleLatitude : Double = 0.0
    @AlternateNames("invisible_longitude")
    @JvmField
    var invisibleLongitude : Double = 0.0
    @AlternateNames("time")
    @JvmField
    var time : Long = 0

    // Markers within 5 metres of each other count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The exact-class check means a subclass instance never equals a MarkerDriveScore.
        if (other == null || other::class.java != MarkerDriveScore::class.java)
            return false

        other as MarkerDriveScore

        // These Location objects exist only to call distanceTo, which returns metres over the
        // earth's surface; the provider string does not affect that distance.
        val firstLocation = Location("1")
        firstLocation.latitude = latitude
        firstLocation.longitude = longitude
        val secondLocation = Location("1")
        secondLocation.latitude = other.latitude
        secondLocation.longitude = other.longitude
        val distance = firstLocation.distanceTo(secondLocation)
        // For example, points 0.00003 degrees of latitude apart are about 3.3 metres apart and
        // count as equal; at 0.0001 degrees, about 11 metres, they do not.
        if (distance <= 5) {
            return true
        }
        return false
    }

    // Nearness has no exact key to hash, so every marker hashes alike, as equal markers must.
    override fun hashCode(): Int {
        return 0
    }
}
