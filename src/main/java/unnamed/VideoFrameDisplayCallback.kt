package unnamed

import android.view.Display

/**
 * Takes the display refresh interval for video frame release; moved out of CallbackDispatcher4 (its d(display)).
 */
class VideoFrameDisplayCallback(val target: Any?) {
    fun onDisplayUpdated(display: Display?) {
        val exoPlayerImpldataSource = target as xe5
        if (display != null) {
            // At 60 Hz this is 16,666,666 ns, and the second value is 13,333,332 ns.
            val refreshIntervalNs = (1E9 / display.refreshRate).toLong()
            exoPlayerImpldataSource.k = refreshIntervalNs
            // This is 80 percent of the interval. Multiplying before dividing loses less to
            // integer truncation.
            exoPlayerImpldataSource.l = (refreshIntervalNs * 80) / 100
            return
        }
        CommonUtils.resumeLock()
        // This equals Long.MIN_VALUE + 1 and is assigned to both fields when no display is given.
        val unset = -9223372036854775807L
        exoPlayerImpldataSource.k = unset
        exoPlayerImpldataSource.l = unset
    }
}
