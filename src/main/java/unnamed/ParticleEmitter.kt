/*
 * Turns position specs into concrete points inside a rectangle and produces random scale factors,
 * both drawing from one shared Random.
 */
package unnamed

import android.graphics.Rect
import java.util.Random

class ParticleEmitter(val emitterConfig: TimedSample, val scale: Float) {
    val random: Random = Random()
    var lastX: Float = 0.toFloat()
    var lastY: Float = 0.toFloat()

    fun resolvePosition(position: RoomHelper, bounds: Rect): GeoPoint2 {
        // Absolute points are copied, relative ones are scaled by the bounds, so x 0.5 in a
        // 200-pixel-wide rect gives 100, and a GeoBounds resolves both corners recursively and
        // then picks a uniform random point between them.
        return when (position) {
            is GeoPoint2 -> GeoPoint2(position.x, position.y)
            is RelativePoint -> GeoPoint2(
                bounds.width() * position.x.toFloat(),
                bounds.height().toFloat() * position.y.toFloat()
            )
            is GeoBounds -> {
                val start = resolvePosition(position.min, bounds)
                val end = resolvePosition(position.max, bounds)

                GeoPoint2(
                    (end.x - start.x) * random.nextFloat() + start.x,
                    (end.y - start.y) * random.nextFloat() + start.y
                )
            }
        }
    }

    /**
     * The config argument is not read; since nextFloat lies in [0, 1), the result never reaches
     * 1.5.
     */
    fun randomFactor(config: RotationConfig): Float {
        // Factor between 0.5 and 1.5
        return 1 + 0.5f * (2 * random.nextFloat() - 1)
    }
}
