package unnamed

/**
 * Holds only a zero default flag; loading the class also builds the prefixed log tag.
 */
abstract class BatteryTrackerTags {

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int

        init {
            DEFAULT_FLAG = 0
            // Builds the prefixed log tag; the result is not kept.
            TagLogger.tagWithPrefix("BatteryChrgTracker")
        }
    }
}
