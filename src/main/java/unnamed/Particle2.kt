/*
 * Immutable snapshot of one particle's position, size, colour, rotation, horizontal scale, shape
 * and alpha.
 */
package unnamed

data class Particle2(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: ParticleShape,
    val alpha: Int
) {
    /**
     * The printed form uses the name Particle, not Particle2.
     */
    override fun toString(): String =
        "Particle(x=$x, y=$y, width=$width, height=$height, color=$color, rotation=$rotation, scaleX=$scaleX, shape=$shape, alpha=$alpha)"
}
