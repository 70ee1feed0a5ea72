package unnamed

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import java.util.concurrent.Callable

/**
 * Reads the install referrer from the Google Play Install Referrer client; library internals.
 * Moved verbatim from BackgroundTask2, where it stood as kind 2.
 */
class InstallReferrerTask(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        // Only RemoteException is caught. The connection is then ended and marked disconnected,
        // and null is returned. Other exceptions propagate.
        2 -> {
            val installReferrerClient = payload as InstallReferrerClient
            val callbackHandler = target as CallbackHandler
            try {
                installReferrerClient.getInstallReferrer()
            } catch (e: RemoteException) {
                val state = callbackHandler.second as InstallReferrerState
                state.logger.appSupport()
                AppLogger.logInfoChunked("Remote exception caused by Google Play Install Referrer library - " + e.message)
                installReferrerClient.endConnection()
                state.referrer.isConnected = false
                null
            }
        }
        else -> null
    }
}
