/*
 * These callables do Remote Config storage work and pick the job by kind. Kind 9 writes a config
 * container's JSON to the storage file, and kind 11 saves fetch settings to preferences. Each job
 * locks its shared object during the write, and every kind returns null.
 */
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.Callable

/**
 * Remote config storage jobs: writing the fetched config file, saving the fetch settings; library internals.
 * Moved verbatim from BackgroundTask2, where it stood as kind 9 and 11.
 */
class RemoteConfigTask(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    private fun saveFetchSettings(): Any? {
        val controller = target as NativeSessionFragment
        val clock = payload as Clock
        val metadata = controller.metadata
        synchronized(metadata.lock) {
            val editor: SharedPreferences.Editor = metadata.prefs.edit()
            // The timeout is always written as 60 seconds and the minimum interval comes from the
            // clock; commit writes synchronously while the lock is held.
            editor.putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", clock.minimumFetchIntervalInSeconds).commit()
            return null
        }
    }

    override fun call(): Any? = when (kind) {
        9 -> {
            val holder = target as SharedPreferencesHolder
            val container = payload as ConfigValueContainer
            val storage = holder.storage
            synchronized(storage) {
                // Mode 0 is Context.MODE_PRIVATE, so each write replaces the whole file rather
                // than appending.
                val stream = storage.context.openFileOutput(storage.fileName, 0)
                try {
                    // The JSON is written as UTF-8 text, and the stream is closed even if the
                    // write throws.
                    stream.write(container.json.toString().toByteArray(charset("UTF-8")))
                } finally {
                    stream.close()
                }
            }
            null
        }
        11 -> saveFetchSettings()
        else -> null
    }
}
