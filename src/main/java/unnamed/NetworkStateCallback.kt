package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * In mode 0, target must be a NetworkStateHolder or the cast throws. Other modes post connectivity
 * events to the main handler instead.
 */
class NetworkStateCallback(val target: Any, val mode: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (mode) {
            1 -> com.bumptech.glide.util.Util.postOnUiThread(NetworkEventTask(this, true, 1))
            else -> super.onAvailable(network)
        }
    }

    /**
     * Mode 0 ignores the passed capabilities and recomputes the state from the holder's
     * connectivity manager.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (mode) {
            0 -> {
                BuddyRepository.getInstance().javaClass
                networkCapabilities.toString()
                val holder = target as NetworkStateHolder
                holder.setState(holder.connectivityManager.getNetworkState())
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (mode) {
            0 -> {
                BuddyRepository.getInstance().javaClass
                val holder = target as NetworkStateHolder
                holder.setState(holder.connectivityManager.getNetworkState())
            }
            else -> com.bumptech.glide.util.Util.postOnUiThread(NetworkEventTask(this, false, 1))
        }
    }
}
