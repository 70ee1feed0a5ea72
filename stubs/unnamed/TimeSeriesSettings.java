// Stand-in for a driving-detection SDK Thrift settings struct: a value per time-series type (read by MappingFunction kind 0).
package unnamed;

import com.dortelor.core.model.thrift.TimeSeriesType;

import java.util.Map;

public final class TimeSeriesSettings {
    public Map<TimeSeriesType, Short> valuesByType;
}
