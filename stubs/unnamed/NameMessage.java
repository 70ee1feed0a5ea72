// Stand-in for the driving-detection SDK's Thrift struct of a point of interest's address: three optional strings, fields 1 to 3; IndexedAdapter kind 1 reads the same struct as name, version (required) and extra.
package unnamed;

import java.io.IOException;

public final class NameMessage {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object deserialize(ThriftProtocol protocol) throws IOException {
            NameMessage message = new NameMessage();
            while (true) {
                FieldHeader header = protocol.readFieldBegin();
                byte type = header.type;
                if (type == 0) {
                    return message;
                }
                if (type != 11 || header.id < 1 || header.id > 3) {
                    ProtocolUtil.skip(protocol, type);
                } else if (header.id == 1) {
                    message.address = protocol.readString();
                } else if (header.id == 2) {
                    message.addressLine2 = protocol.readString();
                } else {
                    message.addressLine3 = protocol.readString();
                }
            }
        }

        @Override
        public void serialize(ThriftProtocol protocol, Object value) throws IOException {
            NameMessage message = (NameMessage) value;
            String[] lines = {message.address, message.addressLine2, message.addressLine3};
            for (int i = 0; i < lines.length; i++) {
                if (lines[i] != null) {
                    protocol.writeFieldBegin(i + 1, (byte) 11);
                    protocol.writeString(lines[i]);
                }
            }
            protocol.writeStop(0);
        }
    };

    public String address;
    public String addressLine2;
    public String addressLine3;
    public String name;
    public String version;
    public String extra;

    public NameMessage() {
    }

    public NameMessage(NameBuilder builder) {
        this.name = builder.name;
        this.version = builder.version;
        this.extra = builder.extra;
    }
}
