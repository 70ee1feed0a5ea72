/*
 * Decides how a media loader reacts to a load error. getRetryDelay returns the wait before a
 * retry, or C.TIME_UNSET when the error is not to be retried. resolveRetry picks a fallback to
 * exclude for certain HTTP status codes.
 */
package unnamed

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.min

/**
 * ExoPlayer's default load error handling policy: the retry delay and the fallback choice.
 */
class LoadErrorPolicy {

    fun getRetryDelay(x: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return if (x.exception is ParserException ||
                x.exception is FileNotFoundException ||
                x.exception is HttpDataSource.CleartextNotPermittedException ||
                x.exception is Loader.UnexpectedLoaderException) {
            C.TIME_UNSET
        } else {
            // The whole cause chain is walked, so a DataSourceException with reason 2008 is also
            // not retried when it is wrapped inside another exception.
            var clientException: Throwable? = x.exception
            while (clientException != null) {
                if (clientException is DataSourceException && clientException.reason == 2008) {
                    return C.TIME_UNSET
                }
                clientException = clientException.cause
            }
            // The delay grows by one second per repeated error and is capped at five seconds:
            // errorCount 1 gives 0 ms, 3 gives 2000 ms, and 7 or more gives 5000 ms.
            min((x.errorCount - 1) * 1000, 5000).toLong()
        }
    }

    fun resolveRetry(ty: LoadErrorHandlingPolicy.FallbackOptions, x: LoadErrorHandlingPolicy.LoadErrorInfo): LoadErrorHandlingPolicy.FallbackSelection? {
        val exception = x.exception as IOException
        if (exception is HttpDataSource.InvalidResponseCodeException) {
            val errorCode = exception.responseCode
            if (errorCode == 403 || errorCode == 404 || errorCode == 410 ||
                errorCode == 416 || errorCode == 500 || errorCode == 503) {
                // Fallback type 1 is preferred and is excluded for 300000 ms, which is five
                // minutes. Only when type 1 is unavailable is type 2 excluded, for 60000 ms, which
                // is one minute.
                if (ty.isFallbackAvailable(1)) {
                    return LoadErrorHandlingPolicy.FallbackSelection(1, 300000)
                } else if (ty.isFallbackAvailable(2)) {
                    return LoadErrorHandlingPolicy.FallbackSelection(2, 60000)
                }
            }
        }
        // Any other exception, any other status code, or no available fallback type gives null, so
        // no fallback is selected.
        return null
    }
}
