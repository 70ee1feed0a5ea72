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

    internal fun startSession() {
        numberOfAppSessions++
    }

    fun updateActiveSubscriptionsStorage(subscriptions: List<PLYSubscriptionData>) {
        activeSubscriptions = subscriptions.toList()
    }

    fun updateExpiredSubscriptionsStorage(subscriptions: List<PLYSubscriptionData>) {
        expiredSubscriptions = subscriptions.toList()
    }
}
