// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (StatusValue), with its adapter.
package unnamed;

public final class StatusValue {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(StatusValue::new);
}
