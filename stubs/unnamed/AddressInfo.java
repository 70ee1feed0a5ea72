// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (the address of PlaceItem), with its codec.
package unnamed;

public final class AddressInfo {
    public static final FieldlessCodec CODEC = new FieldlessCodec(AddressInfo::new);
}
