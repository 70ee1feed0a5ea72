// Stand-in for konfetti-core's Shape (nl.dionsegijn:konfetti-core 2.0.5 is not served; KonfettiView draws each confetto by its shape).
package nl.dionsegijn.konfetti.core.models

/** The shape a confetto is drawn as. */
sealed class Shape {
    object Square : Shape()

    object Circle : Shape() {
        val rect = CoreRectImpl()
    }

    data class Rectangle(val heightRatio: Float) : Shape()

    data class DrawableShape(val image: CoreImage, val tint: Boolean = true, val applyAlpha: Boolean = true) : Shape() {
        val heightRatio: Float = if (image.width == 0) 1f else image.height.toFloat() / image.width
    }
}
