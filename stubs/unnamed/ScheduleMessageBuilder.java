// Stand-in for the driving-detection SDK's Thrift builder of the one-byte struct that Action2 kind 18 reads.
package unnamed;

public final class ScheduleMessageBuilder {
    public Byte name;
}
