// Stand-in for a driving-detection SDK Thrift struct (an element of PlaceList): an optional point, field 1, and an optional address, field 2, with its codec.
package unnamed;

import java.io.IOException;

public final class PlaceItem {
    /**
     * Thrifty-generated adapters also call readStructBegin, readFieldEnd and readStructEnd when
     * reading, and writeStructBegin, writeFieldEnd, writeFieldStop and writeStructEnd when
     * writing. This stub uses only field headers, values and a final zero byte.
     */
    public static final ThriftStructAdapter CODEC = new ThriftStructAdapter() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            PlaceItemBuilder builder = new PlaceItemBuilder();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return builder.build();
                }
                if (tag.type == 12 && tag.id == 1) {
                    builder.point = (GeoPoint) GeoPoint.CODEC.read(protocol);
                } else if (tag.type == 12 && tag.id == 2) {
                    builder.address = (AddressInfo) AddressInfo.CODEC.read(protocol);
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            PlaceItem item = (PlaceItem) value;
            if (item.point != null) {
                protocol.writeFieldBegin(1, (byte) 12);
                GeoPoint.CODEC.write(protocol, item.point);
            }
            if (item.address != null) {
                protocol.writeFieldBegin(2, (byte) 12);
                AddressInfo.CODEC.write(protocol, item.address);
            }
            protocol.writeByte((byte) 0);
        }
    };
    public final GeoPoint point;
    public final AddressInfo address;

    public PlaceItem(GeoPoint point, AddressInfo address) {
        this.point = point;
        this.address = address;
    }
}
