// Stand-in for a driving-detection SDK Thrift event struct (a member of EventProperty) with the activity byte and details ProtoCodec2 writes, with its adapter.
package unnamed;

public final class MotionActivityEvent {
    public LocationMessage2 details;
    public Byte activity;
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(MotionActivityEvent::new);
}
