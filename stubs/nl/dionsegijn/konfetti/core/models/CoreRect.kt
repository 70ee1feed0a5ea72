// Stand-in for konfetti-core's CoreRect (nl.dionsegijn:konfetti-core 2.0.5 is not served; konfetti-xml's KonfettiView needs it).
package nl.dionsegijn.konfetti.core.models

/** The area confetti is drawn in. */
interface CoreRect
