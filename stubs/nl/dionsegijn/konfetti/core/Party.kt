// Stand-in for konfetti-core's Party (nl.dionsegijn:konfetti-core 2.0.5 is not served; KonfettiView.start takes one and copies it to store its images).
package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

/** What one burst of confetti looks like: direction (degrees) and spread, speeds, sizes, colours, shapes, life and where it starts. */
data class Party(
    val angle: Int,
    val spread: Int,
    val speed: Float,
    val maxSpeed: Float,
    val damping: Float,
    val size: List<Size>,
    val colors: List<Int>,
    val shapes: List<Shape>,
    val timeToLive: Long,
    val fadeOutEnabled: Boolean,
    val position: Position,
    val delay: Int,
    val rotation: Rotation,
    val emitter: EmitterConfig
)
