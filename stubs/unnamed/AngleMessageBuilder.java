// Stand-in for the driving-detection SDK builder of the Thrift struct AngleMessage.
package unnamed;

public final class AngleMessageBuilder {
    public Short roll;
    public Short pitch;
    public Short yaw;
}
