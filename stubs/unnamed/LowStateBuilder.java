// Stand-in for the driving-detection SDK's builder of its low-state Thrift structs (BatteryLevelState, ThriftSubStructTwo): keeps the is-low flag and the percent threshold until the struct is made.
package unnamed;

public final class LowStateBuilder {
    public Object isLow;
    public Object percentThreshold;
}
