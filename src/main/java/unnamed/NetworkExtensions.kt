/*
 * Thin extension wrappers that forward unchanged to platform ConnectivityManager and
 * NetworkCapabilities calls. A member function wins over a same-named extension, so hasCapability
 * calls the platform method, not itself.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.networkCapabilities(network: Network?): NetworkCapabilities? =
    getNetworkCapabilities(network)

/**
 * Calls [NetworkCapabilities.hasCapability].
 */
fun NetworkCapabilities.hasCapability(capability: Int): Boolean =
    hasCapability(capability)

fun ConnectivityManager.unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) =
    unregisterNetworkCallback(networkCallback)
