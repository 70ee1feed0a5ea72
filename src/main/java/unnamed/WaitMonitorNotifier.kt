package unnamed

/**
 * Wakes the threads waiting on the shared Analytics instance (CallbackDispatcher4 kind 5 waits on it); moved out of CallbackDispatcher4 (its run() kind 6).
 */
class WaitMonitorNotifier(val target: Any?) : Runnable {
    override fun run() {
                target as Analytics
                val monitor = Analytics.instance
                // This wakes every thread waiting on the shared instance. target is only cast and
                // is not used further.
                synchronized(monitor) {
                    (monitor as java.lang.Object).notifyAll()
                }
    }
}
