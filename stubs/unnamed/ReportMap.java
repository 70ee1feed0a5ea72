// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoMessageCodec kind 6), with its codec.
package unnamed;

import java.util.Map;

public final class ReportMap {
    public static final ProtoMessageCodec CODEC = new ProtoMessageCodec(6);
    public final Map entries;

    public ReportMap(ReportMapBuilder builder) {
        this.entries = builder.entries;
    }
}
