package unnamed

import java.util.concurrent.Executors

// Firebase datatransport's single-thread executor provider (library internal), moved out of AppSupportUtils.
class TransportExecutorProvider {
    fun get(): Any {
        return OrderedExecutor((Executors.newSingleThreadExecutor()), 1)
    }
}
