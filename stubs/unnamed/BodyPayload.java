// Stand-in for a driving-detection SDK Thrift struct whose fields no caller names (the body of HeaderAndBody), with its codec: it reads past the fields and writes none.
package unnamed;

import java.io.IOException;

public final class BodyPayload {
    public static final Codec CODEC = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new BodyPayload();
                }
                ProtocolUtil.skip(protocol, tag.type);
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object obj) throws IOException {
            protocol.writeByte((byte) 0);
        }
    };
}
