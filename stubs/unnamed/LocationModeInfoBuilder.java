// Stand-in for the driving-detection SDK's Thrift builder of the location mode struct.
package unnamed;

public final class LocationModeInfoBuilder {
    public Byte locationMode;
}
