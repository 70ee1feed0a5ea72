/*
 * Its mapping depends on a kind code. Kind 0 looks up a per-time-series-type short setting,
 * falling back to 25; every other kind trims a build id suffix from a string.
 */
package unnamed;

import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.sdk.configuration.ConfigurationManager;

import java.util.Map;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;
    public final Object target;

    public MappingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    TimeSeriesType type = (TimeSeriesType) o;
                    int configValue = ConfigurationManager.J;
                    // For kind 0 the target must be a TimeSeriesSettings, and its map of values
                    // may be null.
                    Map valuesByType = ((TimeSeriesSettings) target).valuesByType;
                    // 25 unless a value is configured for this type
                    Short value = (short) 25;
                    // For example, a null map or a map with no entry for this type yields 25,
                    // while a map holding 40 for the type yields 40.
                    if (valuesByType != null) {
                        Short configured = (Short) valuesByType.get(type);
                        if (configured != null) {
                            value = configured;
                        }
                    }
                    return value;
                }
            default:
                {
                    // Strips a trailing " (BuildId..." suffix.
                    String s = (String) o;
                    // Uses the last occurrence, so "app (BuildId x) (BuildId y)" becomes "app
                    // (BuildId x)"; text without the marker is returned unchanged.
                    int lastIndexOf = s.lastIndexOf(" (BuildId");
                    return lastIndexOf != -1 ? s.substring(0, lastIndexOf) : s;
                }
        }
    }
}
