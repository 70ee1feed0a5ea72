package unnamed

import com.google.android.gms.maps.model.Marker

/**
 * A drive-end pin on the buddy detail map: its marker and position. Pins are equal when they stand
 * on the same point, so one end point is pinned once; positionOnly marks a lookup key without a
 * marker.
 */
class DriveEndPin {
    @JvmField var marker: Marker? = null
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    @JvmField var positionOnly = false

    override fun equals(other: Any?): Boolean =
        other is DriveEndPin && other.latitude == latitude && other.longitude == longitude

    override fun hashCode(): Int = latitude.hashCode() * 31 + longitude.hashCode()
}
