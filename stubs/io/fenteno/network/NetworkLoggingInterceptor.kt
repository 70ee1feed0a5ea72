// Stand-in for the paywall SDK's HTTP logging (io.fenteno.network.NetworkLoggingInterceptor): each logged line goes to the SDK's logger.
package io.fenteno.network

import io.fenteno.ext.PLYLogger

object NetworkLoggingInterceptor {
    @JvmStatic
    fun a(message: String) = PLYLogger.internalLog(message)
}
