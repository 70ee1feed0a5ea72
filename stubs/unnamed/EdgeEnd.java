// Stand-in for the driving-detection SDK's Thrift struct of one end of a DataUnit edge (an id): one optional string (field 1), as AppUtilities type 14 writes it inline; its adapter reads and writes it.
package unnamed;

import java.io.IOException;

public final class EdgeEnd {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            String value = null;
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new EdgeEnd(value);
                }
                if (tag.id == 1 && tag.type == 11) {
                    value = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object object) throws IOException {
            String value = ((EdgeEnd) object).value;
            if (value != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(value);
            }
            protocol.writeByte((byte) 0);
        }
    };

    public final String value;

    public EdgeEnd(String value) {
        this.value = value;
    }
}
