package unnamed

/**
 * Tells [listener] off the main thread that the driver status can be checked (kind 1:
 * ByteValueBuilderC once the reminders are grouped). Written from its caller.
 */
class ListenerRunnable(@JvmField val listener: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (listener as DriverStatusCallback).onStatusReady()
    }
}
