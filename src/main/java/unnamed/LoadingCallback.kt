package unnamed

/**
 * Told when loading is complete (CallbackAdapter3).
 */
interface LoadingCallback {
    fun onComplete()
}
