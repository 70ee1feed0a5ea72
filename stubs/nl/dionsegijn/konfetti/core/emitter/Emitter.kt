// Stand-in for konfetti-core's Emitter (nl.dionsegijn:konfetti-core 2.0.5 is not served; builds the EmitterConfig of a Party).
package nl.dionsegijn.konfetti.core.emitter

import java.util.concurrent.TimeUnit

/** Emits for duration: max spreads amount pieces over it, perSecond emits amount pieces each second. */
class Emitter(duration: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS) {
    private val durationMs = timeUnit.toMillis(duration)

    fun max(amount: Int): EmitterConfig = EmitterConfig(durationMs, amount.toFloat() / durationMs.coerceAtLeast(1L))

    fun perSecond(amount: Int): EmitterConfig = EmitterConfig(durationMs, amount / 1000f)
}
