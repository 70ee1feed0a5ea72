// Stand-in for the driving-detection SDK's Thrift struct of a place's geometry: kind (field 1), center (field 2), points (field 3, list of LatLngMessage).
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GeometryMessage {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object deserialize(ThriftProtocol protocol) throws IOException {
            GeometryMessage message = new GeometryMessage();
            while (true) {
                FieldHeader header = protocol.readFieldBegin();
                byte type = header.type;
                if (type == 0) {
                    return message;
                }
                if (header.id == 1 && type == 11) {
                    message.kind = protocol.readString();
                } else if (header.id == 2 && type == 12) {
                    message.center = (LatLngMessage) LatLngMessage.ADAPTER.deserialize(protocol);
                } else if (header.id == 3 && type == 15) {
                    ListHeader list = protocol.readListBegin();
                    List<LatLngMessage> points = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        points.add((LatLngMessage) LatLngMessage.ADAPTER.deserialize(protocol));
                    }
                    message.points = points;
                } else {
                    ProtocolUtil.skip(protocol, type);
                }
            }
        }

        @Override
        public void serialize(ThriftProtocol protocol, Object value) throws IOException {
            GeometryMessage message = (GeometryMessage) value;
            if (message.kind != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(message.kind);
            }
            if (message.center != null) {
                protocol.writeFieldBegin(2, (byte) 12);
                LatLngMessage.ADAPTER.serialize(protocol, message.center);
            }
            if (message.points != null) {
                protocol.writeFieldBegin(3, (byte) 15);
                protocol.writeListBegin((byte) 12, message.points.size());
                for (LatLngMessage point : message.points) {
                    LatLngMessage.ADAPTER.serialize(protocol, point);
                }
            }
            protocol.writeStop(0);
        }
    };

    public String kind;
    public LatLngMessage center;
    public List<LatLngMessage> points;
}
