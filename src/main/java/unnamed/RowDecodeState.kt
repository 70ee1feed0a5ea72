package unnamed

/**
 * A row decode state of the given kind (RowDecodeStateHolder holds one of kind 18).
 */
class RowDecodeState(@JvmField val kind: Int)
