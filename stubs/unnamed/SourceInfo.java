// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (SourceInfo), with its adapter.
package unnamed;

public final class SourceInfo {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(SourceInfo::new);
}
