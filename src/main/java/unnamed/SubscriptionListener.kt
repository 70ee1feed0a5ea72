package unnamed

/**
 * Callbacks of the subscription share screen: the share action and a finished request.
 */
interface SubscriptionListener {
    fun onShare()

    fun onSuccess()
}
