// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (field 1 of the crash struct UnionVariantE), with its codec.
package unnamed;

public final class CrashLocation {
    public static final FieldlessCodec CODEC = new FieldlessCodec(CrashLocation::new);
}
