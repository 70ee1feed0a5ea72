// Stand-in for a driving-detection SDK Thrift struct (read and written by SchemaAdapter kind 1), with its adapter.
package unnamed;

public final class ConfigMessage {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(1);
    public final Short field2;
    public final Short field1;

    public ConfigMessage(Short field2, Short field1) {
        this.field2 = field2;
        this.field1 = field1;
    }
}
