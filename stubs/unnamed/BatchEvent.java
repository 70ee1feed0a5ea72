// Stand-in for a driving-detection SDK Thrift struct (read and written by SchemaAdapter kinds 10 and above, its default branch), with its adapter.
package unnamed;

import java.util.List;

public final class BatchEvent {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(10);
    public final String field1;
    public final Double field2;
    public final String field3;
    public final DurationMessage field4;
    public final List<PeakElement> field5;
    public final String field6;
    public final String field7;

    public BatchEvent(BatchBuilder builder) {
        this.field1 = builder.field1;
        this.field2 = builder.field2;
        this.field3 = builder.field3;
        this.field4 = builder.field4;
        this.field5 = builder.field5;
        this.field6 = builder.field6;
        this.field7 = builder.field7;
    }
}
