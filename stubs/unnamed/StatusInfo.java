// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (field 3 of RecordBatch, read and written by ProtoCodec), with its adapter.
package unnamed;

public final class StatusInfo {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(StatusInfo::new);
}
