package unnamed

import java.util.concurrent.Callable

/**
 * Downloads a notification bitmap for a CleverTap bitmap download request; library internals.
 * Moved verbatim from BackgroundTask2, where it stood as kind 5.
 */
class CleverTapBitmapDownloadTask(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        5 -> {
            val listener = target as LocationListener2
            val bitmapDownloadRequest = payload as BitmapDownloadRequest
            (listener.bitmapDownloader as BitmapDownloader).downloadBitmap(bitmapDownloadRequest)
        }
        else -> null
    }
}
