package unnamed

/**
 * Wakes the threads waiting on the shared WaitMonitor; moved out of CallbackDispatcher4 (its run() kind 6).
 */
class WaitMonitorNotifier(val target: Any?) : Runnable {
    override fun run() {
                target as WaitMonitor
                val monitor = WaitMonitor.instance
                // This wakes every thread waiting on the shared instance. target is only cast and
                // is not used further.
                synchronized(monitor) {
                    (monitor as java.lang.Object).notifyAll()
                }
    }
}
