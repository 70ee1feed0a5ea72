package unnamed

import com.bellezo.app.activities.location.maplocation.ActMapLocation

/**
 * Dialog action that refreshes the map screen's location, moved out of MultiCallback (id 7;
 * nothing builds that id in this build).
 */
class MapLocationRefreshAction(@JvmField val viewGroup: Any?, @JvmField val id: Int) {

    fun onAction() {
        when(id){
            7 -> {
                (viewGroup as ActMapLocation).fallbackToCurrentLocation()
            }
        }
    }
}
