// Stand-in for the driving-detection SDK builder of the Thrift struct AutoSyncMessage; built with the kind number the carried code passes.
package unnamed;

import java.util.List;

public final class AutoSyncBuilder {
    public final int kind;
    public final boolean flag;
    public List<Integer> values;
    public SyncSettings settings;

    public AutoSyncBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
