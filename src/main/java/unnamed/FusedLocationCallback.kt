/*
 * Keeps one process-wide location callback that owns a fused location client built from the
 * application context, along with a settable pending intent. getInstance creates it lazily with
 * double-checked locking on LOCK, reading the volatile instance both before and inside the lock.
 */
package unnamed

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import android.app.PendingIntent

class FusedLocationCallback(@JvmField val context: Context) : LocationCallback() {
    @JvmField
    val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    @JvmField
    var pendingIntent : PendingIntent? =null

    companion object {
        @JvmField
        val LOCK = SyncLock(19)

        @Volatile
        @JvmField
        var instance: FusedLocationCallback? = null

        @JvmStatic
        fun getInstance(context: Context): FusedLocationCallback {
            return instance ?: synchronized(LOCK) {
                instance ?: FusedLocationCallback(context.applicationContext).also { instance = it }
            }
        }
    }
}
