// Stand-in for the driving-detection SDK's Thrift struct of one string id (field 1).
package unnamed;

import java.io.IOException;

public final class HubRef {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object deserialize(ThriftProtocol protocol) throws IOException {
            HubRef ref = new HubRef();
            while (true) {
                FieldHeader header = protocol.readFieldBegin();
                byte type = header.type;
                if (type == 0) {
                    return ref;
                }
                if (header.id == 1 && type == 11) {
                    ref.value = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, type);
                }
            }
        }

        @Override
        public void serialize(ThriftProtocol protocol, Object value) throws IOException {
            HubRef ref = (HubRef) value;
            if (ref.value != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(ref.value);
            }
            protocol.writeStop(0);
        }
    };

    public String value;
}
