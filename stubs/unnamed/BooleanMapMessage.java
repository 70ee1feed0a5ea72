// Stand-in for a driving-detection SDK Thrift struct of two optional bools and an optional byte-to-byte map (read and written by ProtoSerializer kind 6), with its adapter.
package unnamed;

import java.util.Map;

public final class BooleanMapMessage {
    public static final ProtoSerializer ADAPTER = new ProtoSerializer(6);
    public final Boolean flag1;
    public final Map<Byte, Byte> intMap;
    public final Boolean flag2;

    public BooleanMapMessage(Boolean flag1, Map<Byte, Byte> intMap, Boolean flag2) {
        this.flag1 = flag1;
        this.intMap = intMap;
        this.flag2 = flag2;
    }

    public BooleanMapMessage(ByteMapBuilder builder) {
        this((Boolean) builder.flag1, (Map<Byte, Byte>) builder.intMap, (Boolean) builder.flag2);
    }
}
