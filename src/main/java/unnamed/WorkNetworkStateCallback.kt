package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * WorkManager's network state tracker callback (recomputes the state from the connectivity
 * manager), mode 0 of NetworkStateCallback, moved out here; the library's own copy runs inside the
 * WorkManager jar.
 */
class WorkNetworkStateCallback(val target: Any, val mode: Int) : ConnectivityManager.NetworkCallback() {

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
        }
    }

    override fun onLost(network: Network) {
        when (mode) {
            0 -> {
                BuddyRepository.getInstance().javaClass
                val holder = target as NetworkStateHolder
                holder.setState(holder.connectivityManager.getNetworkState())
            }
        }
    }
}
