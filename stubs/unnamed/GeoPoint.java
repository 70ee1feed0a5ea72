// Stand-in for the driving-detection SDK's Thrift struct of a location, whose fields no carried code reads: its adapter skips the struct on read and writes an empty one.
package unnamed;

import java.io.IOException;

public final class GeoPoint {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object deserialize(ThriftProtocol protocol) throws IOException {
            ProtocolUtil.skip(protocol, (byte) 12);
            return new GeoPoint();
        }

        @Override
        public void serialize(ThriftProtocol protocol, Object value) throws IOException {
            protocol.writeStop(0);
        }
    };

    // The carried codecs also name the same adapter CODEC and adapter.
    public static final Codec CODEC = ADAPTER;
    public static final Codec adapter = ADAPTER;
}
