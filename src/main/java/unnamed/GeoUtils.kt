package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import io.reactivex.plugins.RxJavaPlugins
import org.json.JSONObject

/**
 * Distance between two map points, and the hand-off of errors that no subscriber handles.
 */
object GeoUtils {

    /** Distance in metres along the earth's surface. */
    @JvmStatic
    fun distanceBetween(from: LatLng, to: LatLng): Double {
        val results = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return results[0].toDouble()
    }

    @JvmStatic
    fun onUnhandledError(error: Throwable) {
        RxJavaPlugins.onError(error)
    }

    /** The map as a JSON object text. */
    @JvmStatic
    fun toJson(map: Map<*, *>): String = JSONObject(map).toString()
}
