// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoSerializer kind 6), with its adapter.
package unnamed;

import java.util.Map;

public final class BooleanMapMessage {
    public static final ProtoSerializer ADAPTER = new ProtoSerializer(6);
    public final Boolean first;
    public final Map second;
    public final Boolean third;

    public BooleanMapMessage(FlagBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
        this.third = builder.third;
    }
}
