package unnamed

/**
 * Told how an issue report ended: sent (onReported) or not sent (onFailure).
 */
interface ReportCallback {
    fun onReported()

    fun onFailure()
}
