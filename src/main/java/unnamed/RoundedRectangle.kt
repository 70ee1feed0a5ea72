package unnamed

/**
 * Rounded-rectangle highlight of one spotlight step: height and width in px around the target,
 * corner radius in px, and the reveal duration in ms (the callers pass 0).
 */
class RoundedRectangle(
    @JvmField val height: Float,
    @JvmField val width: Float,
    @JvmField val radius: Float,
    @JvmField val duration: Long,
)
