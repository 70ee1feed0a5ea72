// Stand-in for a driving-detection SDK Thrift event struct (a member of EventProperty, read and written by PhoneUsageAdapter), with its adapter.
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

public final class PhoneUsage {
    public static final PhoneUsageAdapter ADAPTER = new PhoneUsageAdapter();
    public final ThriftBool isPhoneUsage;
    public final Integer durationMillis;

    public PhoneUsage(MetadataSource builder) {
        this.isPhoneUsage = (ThriftBool) builder.isPhoneUsage;
        this.durationMillis = (Integer) builder.durationMillis;
    }
}
