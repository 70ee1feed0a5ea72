package unnamed

/**
 * Told when a page load has completed, and asked to surface a load failure (CallbackAdapter3).
 */
interface PageLoadCallback {
    fun onCompleted()

    fun retryLoad()
}
