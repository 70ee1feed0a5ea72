// Stand-in for a driving-detection SDK Thrift struct (field 1 of the Detail union, written by ProtoMessageCodec kind 4): one optional byte.
package unnamed;

public final class ScheduleVariant {
    public final Byte value;

    public ScheduleVariant(ScheduleBuilder builder) {
        this.value = (Byte) builder.value;
    }
}
