// Stand-in for a driving-detection SDK Thrift struct (a union member in ProtoAdapter2 kind 10, field 13): name, then two i64 values, fields 1 to 3, as ProtoAdapter2 writes them; its adapter reads and writes them.
package unnamed;

import java.io.IOException;

public final class TimeRangeItem {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            TimeRangeItem value = new TimeRangeItem();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return value;
                }
                if (tag.id == 1 && tag.type == 11) {
                    value.name = protocol.readString();
                } else if (tag.id == 2 && tag.type == 10) {
                    value.times = protocol.readI64();
                } else if (tag.id == 3 && tag.type == 10) {
                    value.timestamp = protocol.readI64();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object object) throws IOException {
            TimeRangeItem value = (TimeRangeItem) object;
            if (value.name != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(value.name);
            }
            if (value.times != null) {
                protocol.writeFieldBegin(2, (byte) 10);
                protocol.writeI64(value.times);
            }
            if (value.timestamp != null) {
                protocol.writeFieldBegin(3, (byte) 10);
                protocol.writeI64(value.timestamp);
            }
            protocol.writeByte((byte) 0);
        }
    };

    public String name;
    public Long times;
    public Long timestamp;
}
