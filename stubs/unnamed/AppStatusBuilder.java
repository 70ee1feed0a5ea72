// Stand-in for the driving-detection SDK's merged Thrift builder (kind = the struct it builds: 2 DataUnit, 6 AppStatus, 7 Header); fields as AppStatusAdapter, HeaderAdapter, AppUtilities type 14 and the structs read them.
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

public final class AppStatusBuilder {
    public final int kind;
    // AppStatus (kind 6)
    public Object version;
    public Object locationAuthorizationStatus;
    public Object isPreciseLocationGranted;
    public Object isActivityRecognitionGranted;
    public Object isBatteryOptimizationEnabled;
    public Object isBackgroundProcessingRestricted;
    public Object isAlarmSchedulingEnabled;
    public Object appStandbyBucket;
    public Object isDiskQuotaLow;
    public Object isBackgroundRefreshEnabled;
    // Header (kind 7)
    public Object mode;
    public Object status;
    public Object enabled;
    public Object visible;
    public Object locked;
    public Object level;
    public Object hidden;
    public Object pinned;
    // DataUnit (kind 2)
    public Object personProperty;
    public Object created;
    public Object registeredHub;
    public Object registeredPerson;
    public Object registeredSensor;
    public Object sensorProperty;
    public Object deleted;
    public Object installed;
    public Object activated;

    public AppStatusBuilder(int kind) {
        this.kind = kind;
    }

    public Object build() {
        switch (kind) {
            case 2:
                return new DataUnit(this);
            case 7:
                return new Header((Byte) version, (ThriftBool) mode, (ThriftBool) status, (ThriftBool) enabled, (ThriftBool) visible, (ThriftBool) locked, (Byte) level, (ThriftBool) hidden, (ThriftBool) pinned);
            default:
                return new AppStatus(this);
        }
    }
}
