package unnamed

/**
 * Asked to try a failed step again (CallbackAdapter3).
 */
interface RetryCallback {
    fun onRetry()
}
