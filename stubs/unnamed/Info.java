// Stand-in for the driving-detection SDK's Thrift struct Info, with only the members its carried codecs use.
package unnamed;

public final class Info {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(5);
    public ScheduleMessage field3;
    public OffTheGridEndEvent field2;
    public LongByteMessage field1;

    public Info(ApiRequest builder) {
        this.field1 = (LongByteMessage) builder.primary;
        this.field2 = (OffTheGridEndEvent) builder.secondary;
        this.field3 = (ScheduleMessage) builder.tertiary;
    }
}
