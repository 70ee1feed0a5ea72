package unnamed

import android.net.ConnectivityManager

/**
 * Simple way to register for network callbacks.
 */
fun ConnectivityManager.registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
    // Member functions take precedence over extensions, so this calls the platform method.
    this.registerDefaultNetworkCallback(networkCallback)
}
