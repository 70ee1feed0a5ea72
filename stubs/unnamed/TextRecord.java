// Stand-in for the driving-detection SDK's Thrift struct of four optional strings (fields 1 to 4).
package unnamed;

import java.io.IOException;

public final class TextRecord {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object deserialize(ThriftProtocol protocol) throws IOException {
            TextRecord record = new TextRecord();
            while (true) {
                FieldHeader header = protocol.readFieldBegin();
                byte type = header.type;
                if (type == 0) {
                    return record;
                }
                if (type != 11 || header.id < 1 || header.id > 4) {
                    ProtocolUtil.skip(protocol, type);
                } else if (header.id == 1) {
                    record.first = protocol.readString();
                } else if (header.id == 2) {
                    record.second = protocol.readString();
                } else if (header.id == 3) {
                    record.third = protocol.readString();
                } else {
                    record.fourth = protocol.readString();
                }
            }
        }

        @Override
        public void serialize(ThriftProtocol protocol, Object value) throws IOException {
            TextRecord record = (TextRecord) value;
            String[] fields = {record.first, record.second, record.third, record.fourth};
            for (int i = 0; i < fields.length; i++) {
                if (fields[i] != null) {
                    protocol.writeFieldBegin(i + 1, (byte) 11);
                    protocol.writeString(fields[i]);
                }
            }
            protocol.writeStop(0);
        }
    };

    public String first;
    public String second;
    public String third;
    public String fourth;
}
