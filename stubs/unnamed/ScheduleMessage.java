// Stand-in for the driving-detection SDK's Thrift struct of one optional byte (field 1); Action2 kind 18 reads and writes it.
package unnamed;

public final class ScheduleMessage {
    public Byte value;
    public static final Action2 ADAPTER = new Action2(18);

    public final Byte name;

    public ScheduleMessage(ScheduleMessageBuilder builder) {
        this.name = builder.name;
    }
}
