/*
 * Reads a whole HTTP image response into memory and wraps it in a BitmapResult, either decoded to
 * a Bitmap or as raw bytes. The constructor flags fix the behaviour: bit 1 forces the bytes to be
 * dropped, and bit 2 turns on decoding. download first drains the stream, then compares the byte
 * count with Content-Length, and only then picks a SUCCESS or DOWNLOAD_FAILED result.
 */
package unnamed

import android.graphics.BitmapFactory
import com.clevertap.android.sdk.network.DownloadedBitmap
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Objects

open class BitmapDownloadHandler(flags: Int, keepBytes: Boolean) : DownloadHandler {
    /**
     * If bit 1 is set, the argument is overridden. For example, flags=3 decodes and discards the
     * bytes, while flags=2 with keepBytes=true decodes and keeps them.
     */
    val keepBytes: Boolean = if ((flags and 1) != 0) false else keepBytes
    val decodeBitmap: Boolean = (flags and 2) != 0
    val logger: AppSupportUtils? = null

    /**
     * Reads the image response into a BitmapResult, decoding it into a Bitmap when enabled.
     */
    override fun download(
        inputStream: InputStream,
        connection: HttpURLConnection,
        startTime: Long
    ): BitmapResult {
        val logger = this.logger
        if (logger != null) AppSupportUtils.logDebug()
        val summary = ByteArrayOutputStream()
        val buffer = ByteArray(1024 * 16) // 16KB buffer
        var totalBytesRead = 0
        var numberOfBytesRead: Int
        // read returns -1 at end of stream. Each chunk may be shorter than the buffer, so only
        // numberOfBytesRead bytes are written.
        while (inputStream.read(buffer).also { numberOfBytesRead = it } != -1) {
            totalBytesRead += numberOfBytesRead
            summary.write(buffer, 0, numberOfBytesRead)
            if (logger != null) AppSupportUtils.logDebug()
        }
        if (logger != null) AppSupportUtils.logDebug()
        val bitmapBytes = summary.toByteArray()
        val expectedContentLength = connection.contentLength

        // A length of -1 means the server sent none, so the check is skipped. A header of 5000
        // with 4096 bytes read gives a failed result with time -1.
        if (expectedContentLength != -1 && expectedContentLength != totalBytesRead) {
            if (logger != null) {
                Objects.toString(connection.url)
                AppSupportUtils.logFailure()
            }
            return BitmapResult(null, DownloadedBitmap.Status.DOWNLOAD_FAILED, -1, null)
        }

        if (decodeBitmap) {
            // decodeByteArray returns null for undecodable data, which leads to DOWNLOAD_FAILED
            // below.
            val bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
            return if (bitmap != null) {
                // The time is measured from the caller's startTime, so it includes anything the
                // caller did before this call.
                val downloadTimeMs = System.currentTimeMillis() - startTime
                val finalBytes = if (keepBytes) bitmapBytes else null
                BitmapResult(
                    bitmap = bitmap,
                    status = DownloadedBitmap.Status.SUCCESS,
                    downloadTimeMs = downloadTimeMs,
                    bytes = finalBytes
                )
            } else {
                BitmapResult(null, DownloadedBitmap.Status.DOWNLOAD_FAILED, -1, null)
            }
        } else {
            // Without decoding, the bytes are returned whatever keepBytes says.
            val downloadTimeMs = System.currentTimeMillis() - startTime
            return BitmapResult(
                bitmap = null,
                status = DownloadedBitmap.Status.SUCCESS,
                downloadTimeMs = downloadTimeMs,
                bytes = bitmapBytes
            )
        }
    }
}
