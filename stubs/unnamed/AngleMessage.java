// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoTypeAdapter kind 1), with its adapter.
package unnamed;

public final class AngleMessage {
    public static final ProtoTypeAdapter ADAPTER = new ProtoTypeAdapter(1);
    public final Short roll;
    public final Short pitch;
    public final Short yaw;

    public AngleMessage(AngleMessageBuilder builder) {
        this.roll = builder.roll;
        this.pitch = builder.pitch;
        this.yaw = builder.yaw;
    }
}
