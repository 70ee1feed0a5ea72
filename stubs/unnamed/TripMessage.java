// Stand-in for the driving-detection SDK's Thrift struct of a trip (DetectionBatch field 8) whose fields no carried code names, with its adapter.
package unnamed;

public final class TripMessage {
    public static final FieldlessCodec codec = new FieldlessCodec(TripMessage::new);
}
