package unnamed

import android.app.PendingIntent
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/**
 * The app-wide fused location client and the pending intent its background updates are delivered
 * to; created once from the application context.
 */
class LocationUpdatesHelper private constructor(@JvmField val context: Context) {

    @JvmField
    var pendingIntent: PendingIntent? = null

    @JvmField
    val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    companion object {
        @Volatile
        private var instance: LocationUpdatesHelper? = null

        @JvmStatic
        fun getInstance(context: Context): LocationUpdatesHelper {
            return instance ?: synchronized(this) {
                instance ?: LocationUpdatesHelper(context.applicationContext).also { instance = it }
            }
        }
    }
}
