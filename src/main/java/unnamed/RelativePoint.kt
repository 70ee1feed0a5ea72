package unnamed

/**
 * A confetti position given as fractions of the view's width (x) and height (y).
 */
class RelativePoint(val x: Double, val y: Double)
