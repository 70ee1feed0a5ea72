// Stand-in for the driving-detection SDK's Thrift struct of one optional byte (field 1); Action2 kind 18, ProtoAdapter2 kind 7, MessageCodec, IndexedAdapter and SchemaAdapter read and write it.
package unnamed;

public final class ScheduleMessage {
    public static final Action2 ADAPTER = new Action2(18);

    public final Byte value;

    public ScheduleMessage(ScheduleMessageBuilder builder) {
        this.value = builder.value;
    }

    public ScheduleMessage(ScheduleBuilder builder) {
        this.value = (Byte) builder.value;
    }
}
