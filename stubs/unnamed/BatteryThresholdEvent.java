// Stand-in for the driving-detection SDK's Thrift struct of a battery threshold event: is_low and percent_threshold, as BatteryThresholdEventBuilder builds it.
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

public final class BatteryThresholdEvent {
    public final ThriftBool isLow;
    public final Byte percentThreshold;

    public BatteryThresholdEvent(BatteryThresholdEventBuilder builder) {
        this.isLow = (ThriftBool) builder.defaults;
        this.percentThreshold = (Byte) builder.inherit;
    }
}
