package unnamed


/**
 * Converts a time in microseconds to sample units of the [captured] clock.
 */
class SampleTimestampScaler(val captured: Any?) : TimestampScaler {
    /**
     * Converts a time in microseconds to sample units, then clamps it to the last valid unit. The
     * multiplication happens before the division so precision is kept, so l * unitsPerSecond must
     * fit in a Long. Example: with 48000 units per second, 250000 µs gives 12000, and a value past
     * the end becomes totalUnits - 1.
     */
    override fun scaleTimestamp(l: Long): Long {
        val timetsume = captured as SampleClock

        return DeviceSdkInfo.clamp(
            l * timetsume.unitsPerSecond / 1000000L,
            0L,
            timetsume.totalUnits - 1L
        )
    }
}
