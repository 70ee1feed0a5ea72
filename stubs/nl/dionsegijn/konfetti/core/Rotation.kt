// Stand-in for konfetti-core's Rotation (nl.dionsegijn:konfetti-core 2.0.5 is not served; part of a Party).
package nl.dionsegijn.konfetti.core

/** How confetti turns while it flies: speed in degrees per frame, varied by up to variance either way. */
data class Rotation(
    val enabled: Boolean = true,
    val speed: Float = 1f,
    val variance: Float = 0.5f,
    val multiplier2D: Float = 8f,
    val multiplier3D: Float = 1.5f
)
