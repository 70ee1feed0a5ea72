package unnamed

import com.google.android.gms.maps.model.Marker

/**
 * A destination marker of the buddy map, with the drawable its icon was made from.
 */
class MarkerHolder {
    @JvmField
    var marker: Marker? = null

    @JvmField
    var iconRes: Int = 0
}
