// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec3 kind 6), with its adapter.
package unnamed;

public final class PairMessage {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(6);
    public final String first;
    public final String second;

    public PairMessage(PairMessageBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
    }
}
