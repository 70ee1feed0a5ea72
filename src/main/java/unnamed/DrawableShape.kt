/*
 * Describes a particle shape backed by a Drawable, with flags for tinting and for applying alpha.
 * A height-to-width ratio is derived once, at construction, from the drawable's intrinsic size.
 * Equality, hashing and toString all cover the drawable and both flags, so two shapes with the
 * same drawable but different flags are not equal.
 */
package unnamed

import android.graphics.drawable.Drawable

/**
 * Particle shape drawn with a [Drawable].
 */
class DrawableShape(
    val drawable: Drawable,
    val tint: Boolean,
    val applyAlpha: Boolean
) : ParticleShape {

    // Height-to-width ratio: 1 when the drawable has no intrinsic size, 0 when only one side is known
    val aspectRatio: Float

    companion object {
        /**
         * Drawable reports -1 for an intrinsic dimension it does not have.
         */
        private const val NULL_SIZE = -1
    }

    init {
        aspectRatio =
            if (drawable.intrinsicHeight == NULL_SIZE && drawable.intrinsicWidth == NULL_SIZE) {
                1f
            } else if (drawable.intrinsicHeight != NULL_SIZE && drawable.intrinsicWidth != NULL_SIZE) {
                // The Float divisor forces float division: a drawable 30 high and 60 wide gives
                // 0.5 rather than the integer result 0.
                drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat()
            } else {
                0f
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableShape) return false

        if (drawable != other.drawable) return false
        if (tint != other.tint) return false
        if (applyAlpha != other.applyAlpha) return false

        return true
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        // Booleans enter the hash as 1 or 0, matching the fields compared in equals.
        result = 31 * result + if (tint) 1 else 0
        result = 31 * result + if (applyAlpha) 1 else 0
        return result
    }

    override fun toString(): String {
        return buildString {
            append("DrawableShape(")
            append("drawable=$drawable, ")
            append("tint=$tint, ")
            append("applyAlpha=$applyAlpha")
            append(')')
        }
    }
}
