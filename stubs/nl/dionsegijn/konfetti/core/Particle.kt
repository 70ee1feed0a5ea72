// Stand-in for konfetti-core's Particle (nl.dionsegijn:konfetti-core 2.0.5 is not served; KonfettiView draws the ones a PartySystem renders).
package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.models.Shape

/** One confetto as drawn this frame: position and width in pixels, colour with alpha, rotation in degrees. */
data class Particle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: Shape,
    val alpha: Int
)
