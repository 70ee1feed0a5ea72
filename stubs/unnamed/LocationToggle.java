// Stand-in for a driving-detection SDK Thrift struct (SDK configuration field 44, read and written inline by ConfigAdapter): one required bool.
package unnamed;

public final class LocationToggle {
    public final Boolean enabled;

    public LocationToggle(LocationBuilder2 builder) {
        this.enabled = (Boolean) builder.enabled;
    }
}
