/*
 * Applies one captured value to a listener or collector, choosing the action by kind: kinds 4 to 6
 * update a PlaybackMetricsCollector's load error type, pending error or frame counters, and kinds
 * 16 to 20 and every other kind call one PlayerListener method. The first constructor always sets
 * kind 4 and keeps only the callback, while the second takes the kind as given. invoke casts both
 * its argument and the captured value to the types its branch needs, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.metadata.Metadata
import java.io.IOException

/**
 * An ExoPlayer listener event: [kind] selects which listener method runs with the [captured] value.
 */
class PlayerListenerEvent : e45 {
    val kind: Int
    val captured: Any?

    constructor(
        snapshot: SessionSnapshot,
        idGenerator: IdGenerator2,
        target: ResponseCallback2,
        error: IOException,
        flag: Boolean
    ) {
        // The snapshot, id generator, error and flag are not kept; only the callback's dataType is
        // read later.
        kind = 4
        captured = target
    }

    constructor(snapshot: SessionSnapshot, value: Any?, kind: Int) {
        this.kind = kind
        captured = value
    }

    override fun invoke(value: Any?) {

        // Any kind not listed here, such as 0 or 7, falls to the last branch, which needs a
        // Metadata value.
        when (kind) {
            4 -> {
                (value as PlaybackMetricsCollector).loadErrorType =
                    (captured as ResponseCallback2).dataType
            }

            5 -> {
                (value as PlaybackMetricsCollector).pendingError =
                    captured as PlaybackException
            }

            6 -> {
                (value as PlaybackMetricsCollector).let {
                    // Both counts add to the collector's totals rather than replacing them, so two
                    // events of 3 dropped frames leave 6.
                    it.droppedCount += (captured as BufferCounters).dropped
                    it.renderedCount += (captured as BufferCounters).rendered
                }
            }

            16 -> {
                (value as PlayerListener).onMediaInfoChanged((captured as q73))
            }

            17 -> {
                (value as PlayerListener).onAttributesChanged((captured as PlaybackAttributes))

            }

            18 -> {
                (value as PlayerListener).onParametersChanged((captured as l35))
            }

            19 -> {
                (value as PlayerListener).onCuesChanged((captured as ez0))
            }

            // The owner's mediaInfo is read when the event runs, not when it was built.
            20 -> {
                (value as PlayerListener).onMediaInfoChanged(
                    (captured as SurfaceCallbackAdapter).owner.mediaInfo
                )
            }

            else -> {
                (value as PlayerListener).onMetadata((captured as Metadata))

            }
        }

    }
}
