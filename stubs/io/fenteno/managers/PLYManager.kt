// Stand-in for the paywall SDK's core manager (io.fenteno.managers.PLYManager): the app context and the SDK's stored settings.
package io.fenteno.managers

import android.content.Context
import java.util.Date

object PLYManager {
    internal var safeContext: Context? = null

    val storage = Storage()

    @JvmStatic
    fun getContext(): Context = safeContext ?: throw IllegalStateException("Fenteno is not started")

    internal fun init(context: Context) {
        safeContext = context.applicationContext ?: context
    }

    class Storage {
        /** When the subscriptions were last fetched from a production store; null forces a new fetch. */
        var lastCallSubscription: Date? = null
        val configuration = Configuration()
    }

    class Configuration {
        val offeringMaxNumber: Int = 50
    }
}
