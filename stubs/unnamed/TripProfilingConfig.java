// Stand-in for the driving-detection SDK's Thrift struct TripProfilingConfig (SDK configuration field 34), read and written by ProtoTypeAdapter kind 9.
package unnamed;

import java.util.List;
import java.util.Map;

public final class TripProfilingConfig {
    public static final ProtoTypeAdapter ADAPTER = new ProtoTypeAdapter(9);
    public final Short field1;
    public final Short field2;
    public final Short field3;
    public final Short field4;
    public final Short field5;
    public final Short field6;
    public final Short field7;
    public final Integer field8;
    public final Integer field9;
    public final Integer field10;
    public final List field11;
    public final List field12;
    public final Map field13;

    public TripProfilingConfig(TripProfilingConfigBuilder builder) {
        this.field1 = builder.field1;
        this.field2 = builder.field2;
        this.field3 = builder.field3;
        this.field4 = builder.field4;
        this.field5 = builder.field5;
        this.field6 = builder.field6;
        this.field7 = builder.field7;
        this.field8 = builder.field8;
        this.field9 = builder.field9;
        this.field10 = builder.field10;
        this.field11 = builder.field11;
        this.field12 = builder.field12;
        this.field13 = builder.field13;
    }
}
