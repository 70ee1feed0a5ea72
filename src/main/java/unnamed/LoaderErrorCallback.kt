package unnamed

/**
 * Told when the screen that showed a loader error is dismissed (CallbackAdapter3).
 */
interface LoaderErrorCallback {
    fun onDismiss()
}
