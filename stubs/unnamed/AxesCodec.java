// Stand-in for the driving-detection SDK's Thrift adapter of its three-axis sensor structs (fields 1 to 3, each an i16).
package unnamed;

import java.io.IOException;

public final class AxesCodec implements ThriftStructAdapter {
    public interface Factory {
        Object create(Short first, Short second, Short third);
    }

    public final Factory factory;

    public AxesCodec(Factory factory) {
        this.factory = factory;
    }

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        Short[] values = new Short[3];
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            if (tag.type == 0) {
                return factory.create(values[0], values[1], values[2]);
            }
            if (tag.type == 6 && tag.id >= 1 && tag.id <= 3) {
                values[tag.id - 1] = protocol.readI16();
            } else {
                ProtocolUtil.skip(protocol, tag.type);
            }
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        Short[] values;
        if (value instanceof UnionVariantA) {
            UnionVariantA axes = (UnionVariantA) value;
            values = new Short[] {axes.first, axes.second, axes.third};
        } else if (value instanceof UnionVariantB) {
            UnionVariantB axes = (UnionVariantB) value;
            values = new Short[] {axes.first, axes.second, axes.third};
        } else {
            UnionVariantC axes = (UnionVariantC) value;
            values = new Short[] {axes.first, axes.second, axes.third};
        }
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                protocol.writeFieldBegin(i + 1, (byte) 6);
                protocol.writeI16(values[i]);
            }
        }
        protocol.writeByte((byte) 0);
    }
}
