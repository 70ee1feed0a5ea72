package unnamed

import android.media.AudioTrack

/**
 * ExoPlayer audio sink step (library internal: flushes and releases an AudioTrack off the
 * playback thread), moved out of ContextMessageRunnable (type 25).
 */
class AudioTrackReleaseTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    private fun releaseAudioTrack() {
        val audioTrack = target as AudioTrack
        val condition = payload as ReleaseCondition
        // The finally block signals the condition and lowers the count even when flush or release
        // throws, so waiters are never left blocked.
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            condition.signal()
            synchronized(TrackPool.lock) {
                // The executor is shared until the count reaches zero. The last release shuts it
                // down and clears it.
                if (--TrackPool.count == 0) {
                    TrackPool.executor.shutdown()
                    TrackPool.executor = null
                }
            }
        }
    }

    override fun run() {
        when (type) {
            25 -> releaseAudioTrack()
        }
    }
}
