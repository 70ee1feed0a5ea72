// Stand-in for konfetti-core's Size (nl.dionsegijn:konfetti-core 2.0.5 is not served; part of a Party).
package nl.dionsegijn.konfetti.core.models

/** A confetto's size in dp. */
data class Size(val sizeInDp: Int, val mass: Float = 5f, val massVariance: Float = 0.2f)
