package unnamed

/**
 * Told when a page load has completed (CallbackAdapter3).
 */
interface PageLoadCallback {
    fun onCompleted()

}
