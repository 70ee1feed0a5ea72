// Stand-in for the driving-detection SDK's Thrift adapter of a struct whose fields no caller names: reads past the fields to the stop byte and writes the stop byte alone.
package unnamed;

import java.io.IOException;
import java.util.function.Supplier;

public final class FieldlessCodec implements ThriftStructAdapter {
    public final Supplier<Object> factory;

    public FieldlessCodec(Supplier<Object> factory) {
        this.factory = factory;
    }

    @Override
    public Object read(ThriftProtocol protocol) throws IOException {
        while (true) {
            FieldTag tag = protocol.readFieldBegin();
            if (tag.type == 0) {
                return factory.get();
            }
            ProtocolUtil.skip(protocol, tag.type);
        }
    }

    @Override
    public void write(ThriftProtocol protocol, Object value) throws IOException {
        protocol.writeByte((byte) 0);
    }
}
