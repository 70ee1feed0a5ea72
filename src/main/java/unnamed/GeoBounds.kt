package unnamed

/**
 * A confetti emission area: each particle starts at a random point between the min and max
 * corners.
 */
class GeoBounds(val min: RelativePoint, val max: RelativePoint)
