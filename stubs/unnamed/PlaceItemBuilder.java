// Stand-in for the driving-detection SDK builder of the Thrift struct PlaceItem (an element of PlaceList, read inline by ProtoMessageCodec kind 8).
package unnamed;

public final class PlaceItemBuilder {
    public GeoPoint point;
    public AddressInfo address;

    public PlaceItem build() {
        return new PlaceItem(point, address);
    }
}
