package unnamed

import androidx.work.Logger

object WorkerTags {
    @JvmField
    val DEFAULT: Int = 0

    /**
     * The tag string is computed and thrown away, so only the side effects of the call remain.
     */
    init {
        // Log tag of the battery-not-low tracker; the result is not kept
        Logger.tagWithPrefix("BatteryNotLowTracker")
    }
}
