// Stand-in for the driving-detection SDK's merged Thrift builder of SensorPropertyKey, filled by SdkStructAdapter kind 23 (kind = the struct it builds).
package unnamed;

public final class ConfigBuilder {
    public final int kind;
    public SensorId id;
    public SensorProperty property;

    public ConfigBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
