// Stand-in for the driving-detection SDK's Thrift struct of a message's data, whose fields no carried code reads (the data of MessageEnvelope): its codec reads past the fields and writes an empty struct.
package unnamed;

public final class MessageData {
    public static final FieldlessCodec CODEC = new FieldlessCodec(MessageData::new);
}
