// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (SignificanceEntry), with its adapter.
package unnamed;

public final class SignificanceEntry {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(SignificanceEntry::new);
}
