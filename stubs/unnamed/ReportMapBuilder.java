// Stand-in for the driving-detection SDK builder of the Thrift struct ReportMap (ProtoMessageCodec kind 6); the int is the caller's builder kind.
package unnamed;

import java.util.Map;

public final class ReportMapBuilder {
    public final int kind;
    public Map entries;

    public ReportMapBuilder(int kind) {
        this.kind = kind;
    }
}
