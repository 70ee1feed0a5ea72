/*
 * Builds a bitmap fetcher for the requested operation, runs it on the download request and returns
 * a BitmapResult. Each branch pairs a timeout config with a decoder or a BitmapDownloadHandler,
 * and branches 2 and 3 also pass the request's size limit. Branches 0 and 2 skip the network for a
 * null or blank URL and send every result through the app-icon fallback check. Branches 1 and 3 go
 * through a decorating wrapper, and branches 4 to 6 return the fetch result unchanged.
 */
package unnamed

import android.content.Context
import com.clevertap.android.sdk.bitmap.HttpBitmapLoader.HttpBitmapOperation
import com.clevertap.android.sdk.network.DownloadedBitmap
import kotlin.NoWhenBranchMatchedException

object BitmapLoaderFactory {
    @JvmField
    val shortTimeoutConfig = HttpUrlConnectionParams(mapOf(Pair("Accept-Encoding", "gzip, deflate")), 1000, 5000)

    @JvmField
    val longTimeoutConfig = HttpUrlConnectionParams(emptyMap(), 5000, 15000)

    @JvmStatic
    fun downloadBitmap(bitmapOperation: HttpBitmapOperation, bitmapDownloadRequest: BitmapDownloadRequest): BitmapResult {
        val context: Context = bitmapDownloadRequest.context
        val longTimeout = longTimeoutConfig
        val shortTimeout = shortTimeoutConfig

        // Dispatches on the operation's ordinal
        return when (bitmapOperation.ordinal) {
            // Branches follow the enum's declaration order, so reordering HttpBitmapOperation
            // changes which setup runs. An ordinal above 6 throws NoWhenBranchMatchedException.
            0 -> {
                val fetcher = BitmapFetcher(BitmapHttpRequest(shortTimeout, BitmapDownloadHandler(7, false)))
                AppSupportUtils.logDebugGate()
                val url = bitmapDownloadRequest.url
                val handler = bitmapDownloadRequest.fallbackToAppIcon
                // A null or blank URL never reaches the fetcher. It yields NO_IMAGE with -1 and
                // nulls, and that result still passes through the fallback check with the
                // request's fallbackToAppIcon value.
                if (url == null || url.isBlank()) {
                    CleverTapUtils2.getDownloadedBitmapPostFallbackIconCheck(handler, context, BitmapResult(null, DownloadedBitmap.Status.NO_IMAGE, -1L, null))
                } else {
                    CleverTapUtils2.getDownloadedBitmapPostFallbackIconCheck(handler, context, fetcher.fetchBitmap(bitmapDownloadRequest))
                }
            }
            1 -> {
                val fetcher = BitmapFetcher(BitmapHttpRequest(shortTimeout, DefaultBitmapDecoder()))
                val decoder = LocationListener2(DecoratedBitmapHandler(fetcher))
                decoder.downloadBitmap(bitmapDownloadRequest)
            }
            2 -> {
                // Unlike branch 0, this decodes with DefaultBitmapDecoder and hands the request's
                // downloadSizeLimit to the HTTP request, flagged true.
                val fetcher = BitmapFetcher(BitmapHttpRequest(shortTimeout, DefaultBitmapDecoder(), Pair(true, bitmapDownloadRequest.downloadSizeLimit)))
                AppSupportUtils.logDebugGate()
                val url = bitmapDownloadRequest.url
                val handler = bitmapDownloadRequest.fallbackToAppIcon
                if (url == null || url.isBlank()) {
                    CleverTapUtils2.getDownloadedBitmapPostFallbackIconCheck(handler, context, BitmapResult(null, DownloadedBitmap.Status.NO_IMAGE, -1L, null))
                } else {
                    CleverTapUtils2.getDownloadedBitmapPostFallbackIconCheck(handler, context, fetcher.fetchBitmap(bitmapDownloadRequest))
                }
            }
            3 -> {
                val fetcher = BitmapFetcher(BitmapHttpRequest(shortTimeout, DefaultBitmapDecoder(), Pair(true, bitmapDownloadRequest.downloadSizeLimit)))
                val decoder = LocationListener2(DecoratedBitmapHandler(fetcher))
                decoder.downloadBitmap(bitmapDownloadRequest)
            }
            4 -> {
                val fetcher = BitmapFetcher(BitmapHttpRequest(longTimeout, BitmapDownloadHandler(6, true)))
                fetcher.fetchBitmap(bitmapDownloadRequest)
            }
            5 -> {
                val fetcher = BitmapFetcher(BitmapHttpRequest(shortTimeout, DefaultBitmapDecoder()))
                fetcher.fetchBitmap(bitmapDownloadRequest)
            }
            6 -> {
                val fetcher = BitmapFetcher(BitmapHttpRequest(longTimeout, BitmapDownloadHandler(4, true)))
                fetcher.fetchBitmap(bitmapDownloadRequest)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
