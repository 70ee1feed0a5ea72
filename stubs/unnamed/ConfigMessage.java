// Stand-in for a driving-detection SDK Thrift struct (read and written by SchemaAdapter kind 1), with its adapter.
package unnamed;

public final class ConfigMessage {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(1);
    public final Short field2;
    public final Short field1;

    public ConfigMessage(PersonPropertyBuilder builder) {
        this.field2 = builder.field2;
        this.field1 = builder.field1;
    }
}
