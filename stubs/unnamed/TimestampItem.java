// Stand-in for a driving-detection SDK Thrift struct (a union member in ProtoAdapter2 kind 10, field 6): two i64 timestamps, fields 1 and 2, as ProtoAdapter2 writes them; its adapter reads and writes them.
package unnamed;

import java.io.IOException;

public final class TimestampItem {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            TimestampItem value = new TimestampItem();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return value;
                }
                if (tag.id == 1 && tag.type == 10) {
                    value.firstTimestamp = protocol.readI64();
                } else if (tag.id == 2 && tag.type == 10) {
                    value.secondTimestamp = protocol.readI64();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object object) throws IOException {
            TimestampItem value = (TimestampItem) object;
            if (value.firstTimestamp != null) {
                protocol.writeFieldBegin(1, (byte) 10);
                protocol.writeI64(value.firstTimestamp);
            }
            if (value.secondTimestamp != null) {
                protocol.writeFieldBegin(2, (byte) 10);
                protocol.writeI64(value.secondTimestamp);
            }
            protocol.writeByte((byte) 0);
        }
    };

    public Long firstTimestamp;
    public Long secondTimestamp;
}
