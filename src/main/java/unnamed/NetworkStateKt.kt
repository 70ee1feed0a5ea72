/*
 * Builds a NetworkState from the active network's connection, validation, metering and roaming
 * flags.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.work.Logger

fun ConnectivityManager.getNetworkState(): NetworkState {
    val networkInfo: NetworkInfo? = activeNetworkInfo
    // No active network info counts as disconnected.
    val isConnected: Boolean = networkInfo?.isConnected ?: false

    // True only when the active network reports NET_CAPABILITY_VALIDATED. Missing capabilities
    // give false, and so does a SecurityException, which is also logged.
    val isValidated = try {
        val networkCapabilities =
            getNetworkCapabilities(NetworkUtils.getActiveNetwork(this))
        if (networkCapabilities != null) {
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            false
        }
    } catch (e: SecurityException) {
        Logger.get().warning(logTag, "Security exception checking for NetworkCapabilities", e)
        false
    }

    val isMetered = isActiveNetworkMetered

    // False whenever there is no active network info, not only when roaming.
    val isNotRoaming = networkInfo != null && !networkInfo.isRoaming

    return NetworkState(isConnected, isValidated, isMetered, isNotRoaming)
}

private val logTag = Logger.tagWithPrefix("NetworkStateTracker")
