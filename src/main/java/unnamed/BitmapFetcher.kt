/*
 * Downloads an image over HTTP and reports the outcome as a BitmapResult carrying a
 * DownloadedBitmap status. fetchBitmap first tidies the URL. When a context is supplied, it then
 * checks connectivity. Next it opens a connection through the BitmapHttpRequest held in
 * downloadState, and passes the response body to that request's input stream reader. The request
 * object holds the shared state for the download: the start time, the open connection and the size
 * limit. The stored connection is disconnected on the success path and on the exception path.
 */
package unnamed

import com.clevertap.android.sdk.network.DownloadedBitmap
import java.net.HttpURLConnection
import java.net.URL

class BitmapFetcher(val downloadState: BitmapHttpRequest) {

     fun fetchBitmap(fetchRequest: BitmapDownloadRequest): BitmapResult {
        DebugLog.logDebugGate()
        val uri = fetchRequest.url
        // A null or blank URL returns NO_IMAGE without touching the network.
        return if (uri != null && !uri.isBlank()) {
            // collapse repeated slashes, then restore the scheme separator
            var directory = uri
            directory = directory.replace("///", "/")
                .replace("//", "/")
                .replace("http:/", "http://")
                .replace("https:/", "https://")

            val context = fetchRequest.context
            // The connectivity check runs only when a context is given; a null context goes
            // straight to the download.
            if (context != null && !NetworkUtil.isOnline(context)) {
                DebugLog.logDebugGate()
                BitmapResult(null, DownloadedBitmap.Status.NO_NETWORK, -1L, null)
            } else {
                val downloader = this.downloadState
                DebugLog.logDebugGate()
                // The start time is recorded before connecting and is later passed to the reader
                // along with the connection.
                downloader.downloadStartTime = System.currentTimeMillis()
                val result: BitmapResult = try {
                    val connection: HttpURLConnection = downloader.createConnection(URL(directory))
                    // The connection is kept on the request object so the catch block below can
                    // disconnect it.
                    downloader.connection = connection
                    connection.connect()
                    if (connection.responseCode != 200) {
                        DebugLog.logFailure()
                        BitmapResult(null, DownloadedBitmap.Status.DOWNLOAD_FAILED, -1L, null)
                    } else {
                        DebugLog.logDebugGate()
                        val contentLength = connection.contentLength
                        val (limitEnabled, sizeLimit) = downloader.sizeConstraint
                        // HttpURLConnection reports -1 when the length is unknown, so an unknown
                        // length never trips the limit; with a limit of 500000 bytes, a body of
                        // 600000 bytes is rejected before any of it is read.
                        if (limitEnabled && contentLength > sizeLimit) {
                            DebugLog.logDebugGate()
                            BitmapResult(null, DownloadedBitmap.Status.SIZE_LIMIT_EXCEEDED, -1L, null)
                        } else {
                            val inputStream = connection.inputStream
                            downloader.inputStreamReader.readInputStream(
                                inputStream,
                                connection,
                                downloader.downloadStartTime
                            )
                        }
                    }
                } catch (t: Throwable) {
                    try {
                        DebugLog.logDebugGate()
                        t.printStackTrace()
                        // This returns from fetchBitmap directly, so the disconnect after the try
                        // is skipped; the finally block handles the disconnect instead.
                        return BitmapResult(null, DownloadedBitmap.Status.DOWNLOAD_FAILED, -1L, null)
                    } finally {
                        try {
                            downloader.connection.disconnect()
                        } catch (e: Throwable) {
                            DebugLog.logDisconnectFailure()
                        }
                    }
                }
                // This covers the non-200, size-limit and successful read results alike.
                downloader.connection.disconnect()
                result
            }
        } else {
            BitmapResult(null, DownloadedBitmap.Status.NO_IMAGE, -1L, null)
        }
    }

}
