// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoTypeAdapter kind 0), with its adapter.
package unnamed;

public final class AccelerometerInfo {
    public static final ProtoTypeAdapter ADAPTER = new ProtoTypeAdapter(0);
    public final Short second;
    public final Short first;

    public AccelerometerInfo(ShortPair builder) {
        this.second = builder.second;
        this.first = builder.first;
    }
}
