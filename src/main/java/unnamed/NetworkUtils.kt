/*
 * Returns the given ConnectivityManager's active network, with the missing-permission lint warning
 * suppressed.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network

@SuppressLint("MissingPermission")
fun getActiveNetwork(connectivityManager: ConnectivityManager): Network? =
  connectivityManager.activeNetwork
