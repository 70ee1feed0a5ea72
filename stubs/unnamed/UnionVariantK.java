// Stand-in for a driving-detection SDK Thrift struct (the calling member of MessageUnion, field 106): a byte (field 1) and the UnionWrapperB union (field 2), with its adapter.
package unnamed;

import java.io.IOException;

public final class UnionVariantK {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            UnionVariantK value = new UnionVariantK();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return value;
                }
                if (tag.id == 1 && tag.type == 3) {
                    value.value = protocol.readByte();
                } else if (tag.id == 2 && tag.type == 12) {
                    value.wrapper = (UnionWrapperB) UnionWrapperB.ADAPTER.read(protocol);
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object object) throws IOException {
            UnionVariantK value = (UnionVariantK) object;
            if (value.value != null) {
                protocol.writeFieldBegin(1, (byte) 3);
                protocol.writeByte(value.value);
            }
            if (value.wrapper != null) {
                protocol.writeFieldBegin(2, (byte) 12);
                UnionWrapperB.ADAPTER.write(protocol, value.wrapper);
            }
            protocol.writeByte((byte) 0);
        }
    };

    public Byte value;
    public UnionWrapperB wrapper;
}
