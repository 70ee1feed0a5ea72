package unnamed

/**
 * Told when the driver status can be checked.
 */
interface DriverStatusCallback {
    fun onStatusReady()
}
