// Stand-in for konfetti-core's Position (nl.dionsegijn:konfetti-core 2.0.5 is not served; a Party starts its confetti there).
package nl.dionsegijn.konfetti.core

/** Where confetti starts: in pixels, in fractions of the view, or at a random point between two positions. */
sealed class Position {
    data class Absolute(val x: Float, val y: Float) : Position()

    data class Relative(val x: Double, val y: Double) : Position()

    data class Between(val min: Position, val max: Position) : Position()
}
