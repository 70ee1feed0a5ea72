// Stand-in for a driving-detection SDK Thrift struct (member 1 of the TransportState union): the required location, an optional Wi-Fi ssid and an optional i64 timestamp, as ProtoTypeAdapter writes them; its adapter reads them.
package unnamed;

import java.io.IOException;

public final class TransportStateLocation {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            TransportStateLocation value = new TransportStateLocation();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    if (value.location == null) {
                        throw new IllegalStateException("Required field 'location' is missing");
                    }
                    return value;
                }
                if (tag.id == 1 && tag.type == 12) {
                    value.location = (GeoPoint) GeoPoint.ADAPTER.read(protocol);
                } else if (tag.id == 2 && tag.type == 12) {
                    SsidBuilder ssidBuilder = new SsidBuilder();
                    while (true) {
                        FieldTag inner = protocol.readFieldBegin();
                        if (inner.type == 0) {
                            break;
                        }
                        if (inner.id == 1 && inner.type == 11) {
                            ssidBuilder.ssid = protocol.readString();
                        } else {
                            ProtocolUtil.skip(protocol, inner.type);
                        }
                    }
                    value.ssid = new Ssid(ssidBuilder);
                } else if (tag.id == 3 && tag.type == 10) {
                    value.timestamp = protocol.readI64();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }
    };

    public GeoPoint location;
    public Ssid ssid;
    public Long timestamp;
}
