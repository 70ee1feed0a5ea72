package unnamed

/**
 * Told how cancelling the emergency alarm ended: success or failure when the server answered,
 * finished when no request could be sent.
 */
interface AlarmListener : SuccessFailureCallback {
    fun onFinished()
}
