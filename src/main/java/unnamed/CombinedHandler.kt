package unnamed

/**
 * The handler of the given kind that RowDecodeStateHolder keeps beside its decode state.
 */
class CombinedHandler(@JvmField val kind: Int)
