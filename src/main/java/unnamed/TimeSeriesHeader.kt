package unnamed

import com.dortelor.core.model.thrift.TimeSeriesType

/**
 * The header of a time series: its type.
 */
class TimeSeriesHeader(builder: ActCheckInBinding) {
    @JvmField
    val type: TimeSeriesType = builder.primary as TimeSeriesType
}
