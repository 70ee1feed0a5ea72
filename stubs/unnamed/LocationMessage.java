// Stand-in for the driving-detection SDK's Thrift struct of a location (DetectionBatch field 7) whose fields no carried code names, with its adapter.
package unnamed;

public final class LocationMessage {
    public static final FieldlessCodec codec = new FieldlessCodec(LocationMessage::new);
}
