/*
 * Holds a particle's fixed physical settings plus the state that changes as it moves: rotation,
 * frame, acceleration, lifetime, alpha and an alive flag. initialSize starts equal to size.
 */
package unnamed

class Particle(
    val location: Vector2,
    val radius: Int,
    val size: Float,
    val mass: Float,
    val shape: ParticleShape,
    val velocity: Vector2,
    val drag: Float,
    val bounce: Float,
    val friction: Float
) {

    var rotation: Float = 0f
    var rotationSpeed: Float = 0f
    var frame: Int = 0
    val acceleration = Vector2(0f, 0f)
    var lifetime = 2_000L
    var initialSize = size
    var maxSpeed = 60f

    val gravity = Vector2(0f, 0.02f)

    var alpha = 255
    var alive = true
}
