package unnamed

import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

/**
 * Told when the trip a screen asked for has been loaded.
 */
interface TripResultCallback {
    fun onTripLoaded(data: MyTripOtozenResponse)
}
