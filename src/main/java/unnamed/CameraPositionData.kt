package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * The map camera the buddies map saved last (centre and zoom), kept as JSON in the preferences.
 */
class CameraPositionData {
    @JvmField
    var target: LatLng? = null

    @JvmField
    var zoom: Float = 0f
}
