package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import com.bellezo.app.activities.application.App
import java.lang.reflect.Method
import java.util.Locale

/**
 * The device's location for the screens, and addresses for locations.
 *
 * requestLocation(callback) and registerListener answer once with the freshest fix (the last known
 * one, else the next one); listeners added with addListener, setListener or requestLocationUpdates
 * get every fix until they are removed. The app's callbacks name their location method in several
 * ways (onLocationUpdated, onLocationUpdate, onLocationChanged, ...): the public method that takes
 * one Location is called.
 */
object AddressFormatter {
    private val listeners = LinkedHashSet<Any>()
    private val oneShot = LinkedHashSet<Any>()
    private var updatesRunning = false
    private var lastLocation: Location? = null

    private val systemListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            lastLocation = location
            deliver(location)
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    @JvmStatic
    fun getInstance(): AddressFormatter = this

    private fun context(): Context = App.instance as Context

    private fun locationManager(): LocationManager =
        context().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * True when the device's location setting is on.
     */
    @JvmStatic
    fun isLocationEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(locationManager())

    /**
     * True when a location can be had now: the setting is on and a provider answers.
     */
    @JvmStatic
    fun isLocationReady(): Boolean {
        if (!isLocationEnabled()) return false
        val manager = locationManager()
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @Synchronized
    fun addListener(listener: Any?) {
        if (listener == null) return
        listeners.add(listener)
        startUpdates()
        lastLocation?.let { call(listener, it) }
    }

    @Synchronized
    fun removeListener(listener: Any?) {
        listeners.remove(listener)
        oneShot.remove(listener)
        stopUpdatesIfIdle()
    }

    fun registerListener(listener: Any?) = requestLocation(listener)

    fun setListener(listener: Any?) = addListener(listener)

    fun clearListener(listener: Any?) = removeListener(listener)

    fun requestLocationUpdates(listener: Any?) = addListener(listener)

    fun removeLocationUpdates(listener: Any?) = removeListener(listener)

    /**
     * Answers the callback once: at once with the last known fix, else with the next one.
     */
    @Synchronized
    fun requestLocation(callback: Any?) {
        if (callback == null) return
        val known = lastKnownLocation()
        if (known != null) {
            lastLocation = known
            call(callback, known)
            return
        }
        oneShot.add(callback)
        startUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val manager = locationManager()
        var best: Location? = null
        try {
            for (provider in manager.getProviders(true)) {
                val location = manager.getLastKnownLocation(provider) ?: continue
                if (best == null || location.time > best.time) best = location
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return best ?: lastLocation
    }

    @SuppressLint("MissingPermission")
    private fun startUpdates() {
        if (updatesRunning) return
        val manager = locationManager()
        try {
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 5000L, 0f, systemListener, Looper.getMainLooper())
                    updatesRunning = true
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    private fun stopUpdatesIfIdle() {
        if (updatesRunning && listeners.isEmpty() && oneShot.isEmpty()) {
            locationManager().removeUpdates(systemListener)
            updatesRunning = false
        }
    }

    @Synchronized
    private fun deliver(location: Location) {
        val once = ArrayList(oneShot)
        oneShot.clear()
        for (callback in once) call(callback, location)
        for (listener in ArrayList(listeners)) call(listener, location)
        stopUpdatesIfIdle()
    }

    private fun call(listener: Any, location: Location) {
        if (listener is LocationListener) {
            listener.onLocationChanged(location)
            return
        }
        val method: Method = listener.javaClass.methods.firstOrNull { m ->
            m.parameterTypes.size == 1 && m.parameterTypes[0] == Location::class.java
        } ?: return
        method.invoke(listener, location)
    }

    /**
     * The address of a location from the platform geocoder: the street and town when short, else
     * the whole first address line. Empty when there is none.
     */
    @JvmStatic
    fun getAddress(location: Location?, isShortAddress: Boolean): String {
        if (location == null) return ""
        val address: Address = try {
            @Suppress("DEPRECATION")
            Geocoder(context(), Locale.getDefault())
                .getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return ""
        if (isShortAddress) {
            val parts = listOfNotNull(
                listOfNotNull(address.subThoroughfare, address.thoroughfare).joinToString(" ").ifEmpty { null },
                address.locality
            )
            if (parts.isNotEmpty()) return parts.joinToString(", ")
        }
        return address.getAddressLine(0) ?: ""
    }

    @JvmStatic
    fun getAddress(location: Location?): String = getAddress(location, false)

    @JvmStatic
    fun formatAddress(location: Location?): String = getAddress(location, false)

    @JvmStatic
    fun formatAddress(location: Location?, isShortAddress: Boolean): String = getAddress(location, isShortAddress)

    /**
     * An address as shown on screen: trimmed, "" for none.
     */
    @JvmStatic
    fun formatAddress(address: String?): String = address?.trim() ?: ""

    @JvmStatic
    fun format(address: String?): String = formatAddress(address)
}
