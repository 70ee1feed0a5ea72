// Stand-in for the driving-detection SDK's Thrift struct of a registered-person edge (a member of DataUnit, AppUtilities type 14): two ends, fields 1 and 2, each a one-string struct; its adapter reads and writes them.
package unnamed;

import java.io.IOException;

public final class RegisteredPersonEdge {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            EdgeEnd first = null;
            EdgeEnd second = null;
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new RegisteredPersonEdge(first, second);
                }
                if (tag.id == 1 && tag.type == 12) {
                    first = (EdgeEnd) EdgeEnd.ADAPTER.read(protocol);
                } else if (tag.id == 2 && tag.type == 12) {
                    second = (EdgeEnd) EdgeEnd.ADAPTER.read(protocol);
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object object) throws IOException {
            RegisteredPersonEdge edge = (RegisteredPersonEdge) object;
            protocol.writeFieldBegin(1, (byte) 12);
            EdgeEnd.ADAPTER.write(protocol, edge.first);
            protocol.writeFieldBegin(2, (byte) 12);
            EdgeEnd.ADAPTER.write(protocol, edge.second);
            protocol.writeByte((byte) 0);
        }
    };

    public final EdgeEnd first;
    public final EdgeEnd second;

    public RegisteredPersonEdge(EdgeEnd first, EdgeEnd second) {
        this.first = first;
        this.second = second;
    }
}
