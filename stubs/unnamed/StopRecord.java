// Stand-in for the driving-detection SDK's Thrift struct of a stop: time (field 1, required i64), one optional byte (field 2), samples by name (field 3); AppSupportUtils reads and writes it.
package unnamed;

import java.util.Map;

public final class StopRecord {
    public final Long stop;
    public final Byte field2;
    public final Map field3;

    public StopRecord(StopRecordBuilder builder) {
        this.stop = builder.stop;
        this.field2 = builder.field2;
        this.field3 = builder.field3;
    }
}
