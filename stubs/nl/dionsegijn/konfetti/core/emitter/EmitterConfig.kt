// Stand-in for konfetti-core's EmitterConfig (nl.dionsegijn:konfetti-core 2.0.5 is not served; part of a Party).
package nl.dionsegijn.konfetti.core.emitter

/** How long a Party emits (ms) and how many pieces it emits per ms. */
data class EmitterConfig(val emittingTime: Long, val amountPerMs: Float)
