// Stand-in for the driving-detection SDK's builder of the Thrift struct StatusUpdateConfig: keeps the three thresholds until the struct is made.
package unnamed;

public final class StatusUpdateConfigBuilder {
    public Object minForegroundInterval;
    public Object lowBatteryThreshold;
    public Object lowDiskSpaceThreshold;
}
