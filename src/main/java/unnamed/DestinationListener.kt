package unnamed

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Events of a destination search: a place chosen, the search text, the search cleared, and the
 * contacts permission asked for sharing.
 */
interface DestinationListener {
    fun onLocationSelected(response: LocationClassResponse)

    fun onSearchText(text: String?)

    fun onCleared()

    fun onContactPermission()
}
