// Stand-in for the driving-detection SDK's Thrift struct of the device's location mode (field 1, required byte); AppSupportUtils kind 18 reads and writes it.
package unnamed;

public final class LocationModeInfo {
    public final Byte locationMode;

    public LocationModeInfo(LocationModeInfoBuilder builder) {
        this.locationMode = builder.locationMode;
    }
}
