package unnamed

/**
 * A media format waiting to be reported, with its selection reason and session label (ExoPlayer
 * metrics internal, given to AdapterHolder as kind 13 by DispatchingConsumer).
 */
class PendingFormatUpdate(
    @JvmField val source: Any?,
    @JvmField val viewType: Int,
    @JvmField val label: String?,
    @JvmField val kind: Int
)
