package unnamed

import com.google.android.exoplayer2.source.dash.DashManifestStaleException

/**
 * ExoPlayer's DASH manifest loader error thrower, moved out of CallbackAdapter3 (a second meaning
 * of that name; the library's own copy runs inside its jar).
 */
class DashManifestErrorThrower(@JvmField var defaultValue: Any?) {

    fun retryLoad() {
        val mediaSource = defaultValue as NotifyController
        // A loader failure is rethrown first. A stale manifest surfaces only if the loader itself
        // did not fail.
        mediaSource.loader.throwIfFailed()
        val throwable: DashManifestStaleException? = mediaSource.staleManifestError
        if (throwable != null) {
            throw throwable
        }
    }
}
