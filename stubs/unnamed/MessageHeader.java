// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (the header of HeaderAndBody), with its codec.
package unnamed;

public final class MessageHeader {
    public static final FieldlessCodec CODEC = new FieldlessCodec(MessageHeader::new);
}
