// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoSerializer kind 9), with its adapter.
package unnamed;

public final class PeakConfig {
    public static final ProtoSerializer ADAPTER = new ProtoSerializer(9);
    public final Object first;
    public final Object second;

    public PeakConfig(RecordBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
    }
}
