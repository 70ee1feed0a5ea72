// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec3 kind 1), with its adapter.
package unnamed;

public final class RegionEntry {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(1);
    public final String second;
    public final Integer first;
    public final MessageUnion third;

    public RegionEntry(ByteOptionalBuilder builder) {
        this.second = builder.second;
        this.first = builder.first;
        this.third = builder.third;
    }
}
