package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One background thread on which log writes and other small jobs run in the order they are
 * queued; initialize() creates it on first use.
 */
object BackgroundExecutor {
    private var executor: ExecutorService? = null

    @JvmStatic
    @Synchronized
    fun initialize() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor()
        }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        initialize()
        executor!!.execute(task)
    }
}
