// Stand-in for a driving-detection SDK Thrift struct (the Wi-Fi network of StartRecord, field 1 its name), with its adapter.
package unnamed;

import java.io.IOException;

/**
 * Codec for one optional string name (field 1). Other fields are skipped on read, and a null name
 * is not written.
 */
public final class LocationInfo {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            String name = null;
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new LocationInfo(name);
                }
                if (tag.type == 11 && tag.id == 1) {
                    name = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            LocationInfo info = (LocationInfo) value;
            if (info.name != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(info.name);
            }
            protocol.writeByte((byte) 0);
        }
    };
    public final String name;

    public LocationInfo(String name) {
        this.name = name;
    }
}
