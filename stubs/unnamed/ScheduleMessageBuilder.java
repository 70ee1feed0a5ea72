// Stand-in for the driving-detection SDK's Thrift builder of the one-byte struct ScheduleMessage.
package unnamed;

public final class ScheduleMessageBuilder {
    public Byte value;
}
