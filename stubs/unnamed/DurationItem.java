// Stand-in for a driving-detection SDK Thrift struct (a union member in ProtoAdapter2 kind 10, field 15): i32, i32, i16 and i64 values, fields 1 to 4, as ProtoAdapter2 writes them; its adapter reads and writes them.
package unnamed;

import java.io.IOException;

public final class DurationItem {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            DurationItem value = new DurationItem();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return value;
                }
                if (tag.id == 1 && tag.type == 8) {
                    value.hours = protocol.readI32();
                } else if (tag.id == 2 && tag.type == 8) {
                    value.minutes = protocol.readI32();
                } else if (tag.id == 3 && tag.type == 6) {
                    value.timestamps = protocol.readI16();
                } else if (tag.id == 4 && tag.type == 10) {
                    value.duration = protocol.readI64();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object object) throws IOException {
            DurationItem value = (DurationItem) object;
            if (value.hours != null) {
                protocol.writeFieldBegin(1, (byte) 8);
                protocol.writeI32(value.hours);
            }
            if (value.minutes != null) {
                protocol.writeFieldBegin(2, (byte) 8);
                protocol.writeI32(value.minutes);
            }
            if (value.timestamps != null) {
                protocol.writeFieldBegin(3, (byte) 6);
                protocol.writeI16(value.timestamps);
            }
            if (value.duration != null) {
                protocol.writeFieldBegin(4, (byte) 10);
                protocol.writeI64(value.duration);
            }
            protocol.writeByte((byte) 0);
        }
    };

    public Integer hours;
    public Integer minutes;
    public Short timestamps;
    public Long duration;
}
