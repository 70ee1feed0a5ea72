package unnamed

import io.fenteno.models.PLYSubscriptionData

/**
 * Told the user's current subscription once FentenoHelper has fetched it; onStop when there is
 * none to tell (no subscription, or the fetch failed).
 */
interface SubscriptionCallback {
    fun onSubscriptionUpdated(subscriptionData: PLYSubscriptionData?)

    fun onStop()
}
