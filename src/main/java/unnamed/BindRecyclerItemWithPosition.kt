package unnamed

/**
 * The cheer message sheet's row listener: holds the sheet (target) and its binding (payload) for
 * the row clicks of ActionClickListener6 kind 6.
 */
class BindRecyclerItemWithPosition(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    flag: Boolean,
    kind: Int,
)
