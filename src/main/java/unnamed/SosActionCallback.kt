package unnamed

/**
 * Told how an SOS action ended (CallbackAdapter3).
 */
interface SosActionCallback {
    fun onSuccess()

    fun onFailure()
}
