/*
 * Routes network events by mode. In mode 1 an available network, and in any mode but 0 a lost
 * network, posts a NetworkEventTask to the UI thread through Glide's Util, with true for available
 * and false for lost. Every other case, and every capability change, falls back to the base
 * callback.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkStateCallback(val target: Any, val mode: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (mode) {
            1 -> com.bumptech.glide.util.Util.postOnUiThread(NetworkEventTask(this, true, 1))
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (mode) {
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (mode) {
            0 -> super.onLost(network)
            else -> com.bumptech.glide.util.Util.postOnUiThread(NetworkEventTask(this, false, 1))
        }
    }
}
