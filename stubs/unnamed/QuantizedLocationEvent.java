// Stand-in for a driving-detection SDK Thrift struct (read and written by SchemaAdapter kind 0), with its adapter.
package unnamed;

public final class QuantizedLocationEvent {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(0);
    public final GeoPoint location;

    public QuantizedLocationEvent(ByteValueBuilderC builder) {
        this.location = builder.location;
    }
}
