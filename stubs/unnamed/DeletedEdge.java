// Stand-in for the driving-detection SDK's Thrift struct of a deleted edge (a member of DataUnit, AppUtilities type 14): one end (field 1, a one-string struct) and two i32 (fields 2 and 3); its adapter reads and writes them.
package unnamed;

import java.io.IOException;

public final class DeletedEdge {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            DeletedEdge edge = new DeletedEdge();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return edge;
                }
                if (tag.id == 1 && tag.type == 12) {
                    edge.first = (EdgeEnd) EdgeEnd.ADAPTER.read(protocol);
                } else if (tag.id == 2 && tag.type == 8) {
                    edge.second = protocol.readI32();
                } else if (tag.id == 3 && tag.type == 8) {
                    edge.third = protocol.readI32();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object object) throws IOException {
            DeletedEdge edge = (DeletedEdge) object;
            protocol.writeFieldBegin(1, (byte) 12);
            EdgeEnd.ADAPTER.write(protocol, edge.first);
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(edge.second);
            protocol.writeFieldBegin(3, (byte) 8);
            protocol.writeI32(edge.third);
            protocol.writeByte((byte) 0);
        }
    };

    public EdgeEnd first;
    public Integer second;
    public Integer third;
}
