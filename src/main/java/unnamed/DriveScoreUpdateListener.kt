package unnamed

/**
 * Holds the screen whose drive score is refreshed when a new Intent arrives (written from its
 * caller: DriveScoreIntentCallback).
 */
interface DriveScoreUpdateListener {
    val activity: Screen

    interface Screen {
        fun refreshScore()
    }
}
