// Stand-in for konfetti-core's CoreImage (nl.dionsegijn:konfetti-core 2.0.5 is not served; KonfettiView's DrawableImage implements it).
package nl.dionsegijn.konfetti.core.models

/** An image a confetto may be drawn with. */
interface CoreImage {
    val width: Int
    val height: Int
}
