/*
 * Starts a metadata load for an EmojiConfigLoader when actionType is 12, and does nothing for any
 * other value. It builds a config from the loader's context and stores the executor on the
 * config's FontMetadataLoader while holding that loader's lock. It then calls load with a callback
 * that wraps both the callback and the executor. Any failure goes to onFailed and shuts the
 * executor down.
 */
package unnamed

import java.util.concurrent.ThreadPoolExecutor

/**
 * Loads EmojiCompat font metadata on an executor (androidx.emoji2 internal), moved from MultiActionRunnable kind 12.
 */
class EmojiCompatLoadRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            12 -> {
                // These casts run before the try, so a wrong argument type throws out of run
                // instead of reaching onFailed.
                val loader = target as EmojiConfigLoader
                val callback = firstArg as MetadataLoadCallback
                val executor = secondArg as ThreadPoolExecutor
                try {
                    val config = EmojiConfigFactory.create(loader.context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontLoader = config.metadataLoader as FontMetadataLoader
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    (config.metadataLoader as MetadataLoader).load(ExecutorLoadCallback(callback, executor))
                } catch (th: Throwable) {
                    callback.onFailed(th)
                    executor.shutdown()
                }
            }
        }
    }
}
