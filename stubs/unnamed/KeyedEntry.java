// Stand-in for a driving-detection SDK Thrift struct whose fields no carried code reads: its adapter skips the struct on read and writes an empty one.
package unnamed;

import java.io.IOException;

public final class KeyedEntry {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object deserialize(ThriftProtocol protocol) throws IOException {
            ProtocolUtil.skip(protocol, (byte) 12);
            return new KeyedEntry();
        }

        @Override
        public void serialize(ThriftProtocol protocol, Object value) throws IOException {
            protocol.writeStop(0);
        }
    };
}
