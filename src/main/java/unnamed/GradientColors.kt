package unnamed

/**
 * The colors of a gradient and the offset, from 0 to 1, at which each one stands.
 */
class GradientColors {
    @JvmField
    val colors: IntArray

    @JvmField
    val offsets: FloatArray

    constructor(colorList: List<Int>, offsetList: List<Float>) {
        colors = colorList.toIntArray()
        offsets = offsetList.toFloatArray()
    }

    /** Start, center and end colors at offsets 0, 0.5 and 1. */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, centerColor, endColor)
        offsets = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /** Start and end colors at offsets 0 and 1. */
    constructor(startColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, endColor)
        offsets = floatArrayOf(0.0f, 1.0f)
    }
}
