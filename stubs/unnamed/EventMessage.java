// Stand-in for a driving-detection SDK Thrift struct (read and written by SchemaAdapter kind 4), with its adapter.
package unnamed;

public final class EventMessage {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(4);
    public final String field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final Double field5;
    public final String field6;
    public final Double field7;
    public final Boolean field8;
    public final Boolean field9;
    public final Double field10;
    public final Double field11;
    public final Double field12;
    public final Double field13;
    public final String field14;
    public final String field15;
    public final Double field16;
    public final Double field17;
    public final Double field18;
    public final String field19;
    public final String field20;
    public final String field21;
    public final Double field22;

    public EventMessage(EventMessageBuilder builder) {
        this((String) builder.field1, (String) builder.field2, (String) builder.field3, (String) builder.field4, (Double) builder.field5, (String) builder.field6, (Double) builder.field7, (Boolean) builder.field8, (Boolean) builder.field9, (Double) builder.field10, (Double) builder.field11, (Double) builder.field12, (Double) builder.field13, (String) builder.field14, (String) builder.field15, (Double) builder.field16, (Double) builder.field17, (Double) builder.field18, (String) builder.field19, (String) builder.field20, (String) builder.field21, (Double) builder.field22);
    }

    public EventMessage(String field1, String field2, String field3, String field4, Double field5, String field6, Double field7, Boolean field8, Boolean field9, Double field10, Double field11, Double field12, Double field13, String field14, String field15, Double field16, Double field17, Double field18, String field19, String field20, String field21, Double field22) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        this.field14 = field14;
        this.field15 = field15;
        this.field16 = field16;
        this.field17 = field17;
        this.field18 = field18;
        this.field19 = field19;
        this.field20 = field20;
        this.field21 = field21;
        this.field22 = field22;
    }
}
