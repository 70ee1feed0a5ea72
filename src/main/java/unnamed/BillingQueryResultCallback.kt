package unnamed

/**
 * Play Billing coroutine bridge (library internal: completes the waiting deferred with the query
 * status and its items), moved out of CallbackAdapter.
 */
class BillingQueryResultCallback(val target: Any?, val type: Int) {

    fun onQueryCompleted(status: ResultStatus?, list: ArrayList<*>?) {
        // The status must not be null; the !! throws before the deferred is completed.
        val deferred = target as kotlinx.coroutines.b
        deferred.G(StatusWithItems(status!!, list))
    }
}
