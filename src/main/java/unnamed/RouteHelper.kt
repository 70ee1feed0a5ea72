package unnamed

import android.location.Location
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest
import io.reactivex.SingleObserver

/**
 * Asks the server for the drive time and distance from one point to another; the reply
 * (ETADistanceTimeReponse) goes to the observer on the main thread.
 */
object RouteHelper {

    @JvmStatic
    fun fetchRoute(source: Location, destination: Location, observer: SingleObserver<Any?>) {
        val request = CommonRequest()
        request.userId = App.getUserId()
        request.driverCurrLatitude = source.latitude.toString()
        request.driverCurrLongitude = source.longitude.toString()
        request.desLatitude = destination.latitude.toString()
        request.desLongitude = destination.longitude.toString()
        (ApiClient.getInstance().fetchDetails(request) as io.reactivex.Single<Any?>).subscribe(observer)
    }
}
