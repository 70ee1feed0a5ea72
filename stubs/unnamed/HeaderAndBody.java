// Stand-in for a driving-detection SDK Thrift struct (field 2 of the Detail union, written by ProtoMessageCodec kind 4): an optional header and body.
package unnamed;

public final class HeaderAndBody {
    public final MessageHeader header;
    public final BodyPayload body;

    public HeaderAndBody(MetadataSource builder) {
        this.header = (MessageHeader) builder.header;
        this.body = (BodyPayload) builder.body;
    }
}
