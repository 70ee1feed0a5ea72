package unnamed

import com.dortelor.core.model.thrift.TimeSeriesType

/**
 * The header of a time series: its type, and the optional fields 2 to 5 that TimeSeriesCodec reads
 * and writes.
 */
class TimeSeriesHeader(builder: ActCheckInBinding) {
    @JvmField
    val type: TimeSeriesType = builder.primary as TimeSeriesType

    @JvmField
    val secondary: Long? = builder.secondary as Long?

    @JvmField
    val tertiary: List<Int>? = builder.tertiary as List<Int>?

    @JvmField
    val items: List<List<Short>>? = builder.items as List<List<Short>>?

    @JvmField
    val extra: Map<Byte, Long>? = builder.extra as Map<Byte, Long>?
}
