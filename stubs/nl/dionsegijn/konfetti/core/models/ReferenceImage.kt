// Stand-in for konfetti-core's ReferenceImage (nl.dionsegijn:konfetti-core 2.0.5 is not served; KonfettiView stores images under it).
package nl.dionsegijn.konfetti.core.models

/** An image kept in KonfettiView's image store, named by its id there. */
data class ReferenceImage(val reference: Int, override val width: Int, override val height: Int) : CoreImage
