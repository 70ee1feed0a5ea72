// Stand-in for a driving-detection SDK Thrift struct (a union member in ProtoAdapter2 kind 10, field 17): two i64 values, an i32 total and an optional flag, fields 1 to 4, as ProtoAdapter2 writes them; its adapter reads and writes them.
package unnamed;

import java.io.IOException;

public final class MetricItem {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            MetricItem value = new MetricItem();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return value;
                }
                if (tag.id == 1 && tag.type == 10) {
                    value.timestamps = protocol.readI64();
                } else if (tag.id == 2 && tag.type == 10) {
                    value.counts = protocol.readI64();
                } else if (tag.id == 3 && tag.type == 8) {
                    value.total = protocol.readI32();
                } else if (tag.id == 4 && tag.type == 2) {
                    value.enabled = protocol.readBool();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object object) throws IOException {
            MetricItem value = (MetricItem) object;
            if (value.timestamps != null) {
                protocol.writeFieldBegin(1, (byte) 10);
                protocol.writeI64(value.timestamps);
            }
            if (value.counts != null) {
                protocol.writeFieldBegin(2, (byte) 10);
                protocol.writeI64(value.counts);
            }
            if (value.total != null) {
                protocol.writeFieldBegin(3, (byte) 8);
                protocol.writeI32(value.total);
            }
            if (value.enabled != null) {
                protocol.writeFieldBegin(4, (byte) 2);
                protocol.writeBool(value.enabled);
            }
            protocol.writeByte((byte) 0);
        }
    };

    public Long timestamps;
    public Long counts;
    public Integer total;
    public Boolean enabled;
}
