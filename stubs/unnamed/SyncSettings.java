// Stand-in for a driving-detection SDK Thrift struct, nested in another and read and written inline by its codec.
package unnamed;

public final class SyncSettings {
    public final Boolean first;
    public final Boolean second;

    public SyncSettings(SyncSettingsBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
    }
}
