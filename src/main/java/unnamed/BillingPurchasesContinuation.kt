package unnamed

/**
 * Play Billing KTX's purchases-query continuation (library internal), moved out of
 * MultiTargetHandler: it completes the waiting deferred with the result and the purchases.
 */
class BillingPurchasesContinuation(@JvmField val target: Any?) {

    fun L(result: v50, purchases: List<*>) {
        val deferred: kotlinx.coroutines.d = target as kotlinx.coroutines.b
        deferred.G(iz3(result, purchases))
    }
}
