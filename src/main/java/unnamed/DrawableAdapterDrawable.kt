/*
 * Exposes an Android Drawable as a coil3 Image. Width and height come from DrawableSizes, and
 * drawing goes straight onto the given canvas. Equality and hashing depend only on the wrapped
 * drawable, because shareable is fixed at false.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import coil3.Image

class DrawableAdapterDrawable(val drawable: Drawable) : Image {
    /**
     * Estimates memory at 4 bytes per pixel: a 100 by 50 drawable gives 20000, and a negative
     * product clamps to 0.
     */
    override val size: Long get() {
        return (
            4 * width.toLong()).times(height).coerceAtLeast(0)
    }

    override val shareable: Boolean get() {
        return false
    }

    override val height: Int get() {
        return DrawableSizes.height(drawable)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableAdapterDrawable) return false
        return drawable == other.drawable
    }

    override val width: Int get() {
        return DrawableSizes.width(drawable)
    }

    override fun draw(canvas: Canvas) {
        return this.drawable.draw(canvas)
    }

    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + false.hashCode()
    }

    override fun toString(): String {
        return "DrawableImage(drawable=" + drawable + ", shareable=false)"
    }
}
