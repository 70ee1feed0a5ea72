// Stand-in for konfetti-core's PartySystem (nl.dionsegijn:konfetti-core 2.0.5 is not served; KonfettiView runs one per started Party).
package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.models.CoreRect
import nl.dionsegijn.konfetti.core.models.CoreRectImpl
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

/**
 * Emits a Party's confetti and moves it each frame: every piece leaves at the party's angle (within
 * its spread) and speed, slows by damping, falls, turns, and dies when its time to live is up
 * (fading out first when asked) or when it leaves the view.
 */
class PartySystem(val party: Party, val createdAt: Long = System.currentTimeMillis(), private val pixelDensity: Float) {
    var enabled = true

    private val random = Random()
    private val pieces = ArrayList<Piece>()
    private var elapsedMs = 0f
    private var emitted = 0

    private inner class Piece(var x: Float, var y: Float, var vx: Float, var vy: Float, val width: Float, val color: Int,
                              val shape: nl.dionsegijn.konfetti.core.models.Shape, var rotationSpeed: Float) {
        var rotation = 0f
        var life = party.timeToLive.toFloat()
        var alpha = 255
        var alive = true

        fun update(deltaTime: Float, area: CoreRectImpl) {
            val frames = deltaTime * 60f
            vx *= Math.pow(party.damping.toDouble(), frames.toDouble()).toFloat()
            vy = vy * Math.pow(party.damping.toDouble(), frames.toDouble()).toFloat() + 0.5f * pixelDensity * frames
            x += vx * frames
            y += vy * frames
            rotation += rotationSpeed * frames
            life -= deltaTime * 1000f
            if (life <= 0f) {
                if (party.fadeOutEnabled) alpha -= (5 * frames).toInt().coerceAtLeast(1) else alpha = 0
            }
            if (alpha <= 0 || y > area.y + area.height || x < area.x - width || x > area.x + area.width + width) alive = false
        }
    }

    fun render(deltaTime: Float, drawArea: CoreRect): List<Particle> {
        val area = drawArea as CoreRectImpl
        elapsedMs += deltaTime * 1000f
        if (enabled) {
            val due = (minOf(elapsedMs, party.emitter.emittingTime.toFloat()) * party.emitter.amountPerMs).toInt()
            while (emitted < due) {
                pieces.add(newPiece(area))
                emitted++
            }
        }
        for (piece in pieces) piece.update(deltaTime, area)
        pieces.removeAll { !it.alive }
        return pieces.map {
            val rotation = party.rotation
            val scaleX = if (rotation.enabled && rotation.multiplier3D > 0f) cos(Math.toRadians(it.rotation.toDouble())).toFloat() else 1f
            Particle(it.x, it.y, it.width, it.width, (it.alpha shl 24) or (it.color and 0xffffff), it.rotation, scaleX, it.shape, it.alpha)
        }
    }

    fun isDoneEmitting(): Boolean = (!enabled || elapsedMs >= party.emitter.emittingTime) && pieces.isEmpty()

    private fun newPiece(area: CoreRectImpl): Piece {
        val (x, y) = resolve(party.position, area)
        val degrees = party.angle + (random.nextFloat() - 0.5f) * party.spread
        val speed = (if (party.maxSpeed > party.speed) party.speed + random.nextFloat() * (party.maxSpeed - party.speed) else party.speed) * pixelDensity
        val radians = Math.toRadians(degrees.toDouble())
        val size = if (party.size.isEmpty()) 8 else party.size[random.nextInt(party.size.size)].sizeInDp
        val color = if (party.colors.isEmpty()) 0xffffff else party.colors[random.nextInt(party.colors.size)]
        val shape = if (party.shapes.isEmpty()) nl.dionsegijn.konfetti.core.models.Shape.Square else party.shapes[random.nextInt(party.shapes.size)]
        val rotation = party.rotation
        val rotationSpeed = if (rotation.enabled) rotation.speed * rotation.multiplier2D * (1f + rotation.variance * (2 * random.nextFloat() - 1)) else 0f
        return Piece(x, y, (cos(radians) * speed).toFloat(), (sin(radians) * speed).toFloat(), size * pixelDensity, color, shape, rotationSpeed)
    }

    private fun resolve(position: Position, area: CoreRectImpl): Pair<Float, Float> = when (position) {
        is Position.Absolute -> Pair(position.x, position.y)
        is Position.Relative -> Pair(area.x + area.width * position.x.toFloat(), area.y + area.height * position.y.toFloat())
        is Position.Between -> {
            val min = resolve(position.min, area)
            val max = resolve(position.max, area)
            Pair(min.first + (max.first - min.first) * random.nextFloat(), min.second + (max.second - min.second) * random.nextFloat())
        }
    }
}
