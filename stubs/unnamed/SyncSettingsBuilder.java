// Stand-in for the driving-detection SDK builder of the Thrift struct SyncSettings; built with the kind number the carried code passes.
package unnamed;

public final class SyncSettingsBuilder {
    public final int kind;
    public Boolean first;
    public Boolean second;

    public SyncSettingsBuilder(int kind) {
        this.kind = kind;
    }
}
