package unnamed

/**
 * Runs on the main thread after NetworkStateCallback (mode 1) saw the default network come or go:
 * the monitor (a kind 9 DrmSessionHolder) records the new state in closed, and its listener hears
 * of it only when the state changed.
 */
class NetworkEventTask(val callback: NetworkStateCallback, val connected: Boolean, val kind: Int) : Runnable {
    override fun run() {
        val monitor = callback.target as DrmSessionHolder
        val wasConnected = monitor.closed
        monitor.closed = connected
        if (wasConnected != connected) {
            (monitor.source as BooleanListenerDispatcher).onChanged(connected)
        }
    }
}
