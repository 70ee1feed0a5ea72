// Stand-in for a driving-detection SDK Thrift event struct whose fields no caller names (a member of EventProperty), with its adapter.
package unnamed;

public final class MotionActivityEvent {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(MotionActivityEvent::new);
}
