// Stand-in for the driving-detection SDK's Thrift struct PendingItem, with only the members its carried codecs use.
package unnamed;

import java.io.IOException;

public final class PendingItem {
    // Reads the layout MessageCodec writes inline: the i64 id (field 1) and the optional target (field 2), a struct of one string name.
    public static final Codec READER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            PendingItem item = new PendingItem();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return item;
                }
                if (tag.id == 1 && tag.type == 10) {
                    item.id = protocol.readI64();
                } else if (tag.id == 2 && tag.type == 12) {
                    PendingTarget target = new PendingTarget();
                    while (true) {
                        FieldTag inner = protocol.readFieldBegin();
                        if (inner.type == 0) {
                            break;
                        }
                        if (inner.id == 1 && inner.type == 11) {
                            target.name = protocol.readString();
                        } else {
                            ProtocolUtil.skip(protocol, inner.type);
                        }
                    }
                    item.target = target;
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        // Thrifty-generated writers add writeStructBegin, writeFieldEnd and writeStructEnd calls
        // and finish with writeFieldStop. This stub writes only a bare zero byte, once after the
        // inline target and once after the item.
        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            PendingItem item = (PendingItem) value;
            protocol.writeFieldBegin(1, (byte) 10);
            protocol.writeI64(item.id);
            if (item.target != null) {
                protocol.writeFieldBegin(2, (byte) 12);
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(item.target.name);
                protocol.writeByte((byte) 0);
            }
            protocol.writeByte((byte) 0);
        }
    };
    public PendingTarget target;
    public Long id;
}
