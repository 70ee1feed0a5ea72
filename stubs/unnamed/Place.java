// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (Place), with its adapter.
package unnamed;

public final class Place {
    public static final FieldlessCodec ADAPTER = new FieldlessCodec(Place::new);
    public static final FieldlessCodec READER = ADAPTER;
}
