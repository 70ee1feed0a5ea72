// Stand-in for the paywall SDK's session manager (io.fenteno.managers.PLYSessionManager): counts app sessions and keeps the known subscriptions.
package io.fenteno.managers

import io.fenteno.models.PLYSubscriptionData

object PLYSessionManager {
    var numberOfAppSessions: Int = 0
        private set

    internal var activeSubscriptions: List<PLYSubscriptionData> = emptyList()
        private set
    internal var expiredSubscriptions: List<PLYSubscriptionData> = emptyList()
        private set

    /** When the current session started; 0 when none runs. */
    private var sessionStart = 0L

    internal fun startSession() {
        numberOfAppSessions++
        sessionStart = System.currentTimeMillis()
    }

    /** Ends the current session (the app went to the background). */
    @JvmStatic
    fun a() {
        if (sessionStart == 0L) return
        io.fenteno.ext.PLYLogger.internalLog("Session $numberOfAppSessions lasted ${System.currentTimeMillis() - sessionStart} ms")
        sessionStart = 0L
    }

    fun updateActiveSubscriptionsStorage(subscriptions: List<PLYSubscriptionData>) {
        activeSubscriptions = subscriptions.toList()
    }

    fun updateExpiredSubscriptionsStorage(subscriptions: List<PLYSubscriptionData>) {
        expiredSubscriptions = subscriptions.toList()
    }
}
