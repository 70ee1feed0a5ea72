// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (field 2 of RecordBatch, read and written by ProtoCodec), with its adapter.
package unnamed;

public final class Metric {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(Metric::new);
}
