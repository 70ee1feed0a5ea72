package unnamed

/**
 * A time series of 32-bit measurements: the series type, the base timestamp, the offsets from it
 * and the measurements.
 */
class MeasurementSeries(builder: ActCheckInBinding) {
    @JvmField
    val type: Byte = builder.primary as Byte

    @JvmField
    val baseTimestamp: Long = builder.secondary as Long

    @JvmField
    val baseOffsets: List<*> = builder.items as List<*>

    @JvmField
    val i32Measurements: List<*> = builder.tertiary as List<*>
}
