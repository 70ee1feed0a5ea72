// Stand-in for a driving-detection SDK Thrift struct of an id, a timestamp offset and an annotation union (read and written by ProtoCodec3 kind 1), with its adapter.
package unnamed;

public final class RegionEntry {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(1);
    public final String id;
    public final Integer timestampOffset;
    public final MessageUnion annotation;

    public RegionEntry(StructFieldsBuilder builder) {
        this.id = (String) builder.second;
        this.timestampOffset = (Integer) builder.first;
        this.annotation = (MessageUnion) builder.third;
    }
}
