package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Keeps the network state that work constraints are checked against: NetworkStateCallback (mode 0)
 * reads it again from this holder's connectivity manager and sets it here.
 */
class NetworkStateHolder(context: Context) {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    var current: NetworkState = connectivityManager.getNetworkState()
        private set

    fun setState(newState: NetworkState) {
        current = newState
    }
}
