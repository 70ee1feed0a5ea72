// Stand-in for the driving-detection SDK's Thrift struct TimeSegment, with only the members its carried codecs use.
package unnamed;

import java.io.IOException;

public final class TimeSegment {
    // Reads the layout ProtoCodec2 kind 3 writes inline: the i64 start (field 1) and the i32 end (field 2).
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            TimeSegment segment = new TimeSegment();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return segment;
                }
                if (tag.id == 1 && tag.type == 10) {
                    segment.startTime = protocol.readI64();
                } else if (tag.id == 2 && tag.type == 8) {
                    segment.endTime = protocol.readI32();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            TimeSegment segment = (TimeSegment) value;
            protocol.writeFieldBegin(1, (byte) 10);
            protocol.writeI64(segment.startTime);
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(segment.endTime);
            protocol.writeByte((byte) 0);
        }
    };
    public Long startTime;
    public Integer endTime;
}
