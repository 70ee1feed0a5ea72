/*
 * Handles a connection failure of the client held in defaultValue. An error code of 0 makes the
 * client request its remote service with its own scopes. Any other code is passed on to the
 * client's connection-failed listener, if one is set.
 */
package unnamed

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

/**
 * Play services client's connection-failed forwarder (library internal), moved out of CallbackAdapter3.
 */
class GmsConnectionFailedForwarder(@JvmField var defaultValue: Any?) : GoogleApiClient.OnConnectionFailedListener {

    override fun onConnectionFailed(result: ConnectionResult) {
        val isSuccess = result.errorCode == 0

        val client = defaultValue as GmsServiceClient

        if (isSuccess) {
            client.getRemoteService(null, client.getScopes())
        } else if (GmsServiceClient.getConnectionFailedListener(client) != null) {
            GmsServiceClient.getConnectionFailedListener(client).onConnectionFailed(result)
        }
    }
}
