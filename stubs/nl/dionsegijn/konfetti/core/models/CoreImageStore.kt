// Stand-in for konfetti-core's CoreImageStore (nl.dionsegijn:konfetti-core 2.0.5 is not served; KonfettiView's ImageStore implements it).
package nl.dionsegijn.konfetti.core.models

/** Keeps the images confetti may be drawn with, under an int id. */
interface CoreImageStore<T> {
    fun storeImage(image: T): Int

    fun getImage(id: Int): T?
}
