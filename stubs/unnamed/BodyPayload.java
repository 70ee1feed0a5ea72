// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (the body of HeaderAndBody), with its codec.
package unnamed;

public final class BodyPayload {
    public static final FieldlessCodec CODEC = new FieldlessCodec(BodyPayload::new);
}
