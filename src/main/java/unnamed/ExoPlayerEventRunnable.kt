/*
 * Runs one of four listener callbacks chosen by actionType. It reads the receiver from target and
 * the arguments from firstArg and secondArg, with casts that differ per kind. Kinds 11 and 17
 * forward a dispatcher's window index and media period id to a listener. Kind 18 unpacks a pair
 * into a DRM error report, and kind 16 rewrites the queue tracker's periods and then refreshes
 * their timelines. Any other actionType does nothing.
 */
package unnamed

import android.util.Pair
import com.google.common.collect.ImmutableList
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId

/**
 * Media/DRM event and queue-change dispatch (ExoPlayer internal), moved from MultiActionRunnable kinds 11, 16, 17 and 18.
 */
class ExoPlayerEventRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            11 -> {
                val dispatcher = target as DrmEventDispatcher
                val windowIndex = dispatcher.windowIndex
                val listener = firstArg as DrmEventListener
                val exception = secondArg as Exception
                listener.onDrmSessionError(windowIndex, dispatcher.mediaPeriodId, exception)
            }
            16 -> {
                val handler = target as QueueChangeHandler
                val list = (firstArg as MediaQueueSource).getMediaPeriodIds()
                val collector = handler.analyticsCollector as PlaybackAnalyticsCollector
                // Both player and queueTracker must be set, because !! throws NullPointerException
                // otherwise.
                val player = collector.player!!
                val tracker = collector.queueTracker!!
                tracker.mediaPeriodQueue = ImmutableList.copyOf(list)
                // On an empty queue the playing and reading periods keep their old values.
                if (!list.isEmpty()) {
                    // The first id becomes the playing period, while the reading period comes from
                    // secondArg, not from the list. For example, a queue [A, B] with secondArg B
                    // gives playing A and reading B.
                    tracker.playingMediaPeriod = list[0] as MediaPeriodId
                    val readingPeriod = secondArg as MediaPeriodId
                    tracker.readingMediaPeriod = readingPeriod
                }
                // Computed only when not already set, so an existing current period is kept across
                // queue changes.
                if (tracker.currentPlayerMediaPeriod as MediaPeriodId? == null) {
                    tracker.currentPlayerMediaPeriod = PeriodQueueTracker.findCurrentPlayerMediaPeriod(
                        player,
                        tracker.mediaPeriodQueue as ImmutableList<*>,
                        tracker.playingMediaPeriod as MediaPeriodId?,
                        tracker.period as TimelinePeriod
                    )
                }
                // Runs on every queue change, including an empty one, after the period fields are
                // settled.
                tracker.updateMediaPeriodTimelines(player.getCurrentTimeline())
            }
            17 -> {
                val dispatcher = target as MediaEventDispatcher
                (firstArg as MediaEventListener).onMediaEvent(dispatcher.windowIndex, dispatcher.mediaPeriodId, secondArg as MediaLoadInfo)
            }
            18 -> {
                val listener = ((target as EventForwarder).owner as PlayerCore).analyticsListener
                // pair.first must be an Int window index and pair.second a MediaPeriodId.
                // Otherwise the casts below throw.
                val pair = firstArg as Pair<*, *>
                (listener as PlaybackAnalyticsCollector).onDrmSessionError(
                    pair.first as Int,
                    pair.second as MediaPeriodId,
                    secondArg as Exception
                )
            }
        }
    }
}
