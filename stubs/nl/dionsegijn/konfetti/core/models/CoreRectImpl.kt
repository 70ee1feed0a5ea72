// Stand-in for konfetti-core's CoreRectImpl (nl.dionsegijn:konfetti-core 2.0.5 is not served; KonfettiView keeps its draw area in one).
package nl.dionsegijn.konfetti.core.models

/** The view's draw area: KonfettiView builds it empty and again with its size when that changes. */
class CoreRectImpl(
    var x: Float = 0f,
    var y: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f
) : CoreRect {
    fun set(x: Float, y: Float, width: Float, height: Float) {
        this.x = x
        this.y = y
        this.width = width
        this.height = height
    }
}
