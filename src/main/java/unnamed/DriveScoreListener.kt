package unnamed

/**
 * The drive score screen's row listener: holds the screen (target) and the view the row click
 * updates (payload: the brag dialog's Save text, or the filter popup), for ActionClickListener6 kinds 3 and 10.
 */
class DriveScoreListener(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
)
