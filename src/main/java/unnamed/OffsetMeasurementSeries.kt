package unnamed

/**
 * A time series of 32-bit measurements given by offsets: the series type, the base timestamp, the
 * offsets from it and the measurements.
 */
class OffsetMeasurementSeries(builder: ActCheckInBinding) {
    @JvmField
    val type: Byte = builder.primary as Byte

    @JvmField
    val baseTimestamp: Long = builder.tertiary as Long

    @JvmField
    val baseOffsets: List<*> = builder.items as List<*>

    @JvmField
    val i32Measurements: List<*> = builder.extra as List<*>
}
