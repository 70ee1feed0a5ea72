// Stand-in for the driving-detection SDK's Thrift install id struct (field 1: optional string), with its adapter.
package unnamed;

import java.io.IOException;

public final class InstallRef {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            String id = null;
            while (true) {
                FieldTag header = protocol.readFieldBegin();
                if (header.type == 0) {
                    return new InstallRef(id);
                }
                if (header.id == 1 && header.type == 11) {
                    id = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, header.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            InstallRef install = (InstallRef) value;
            if (install.id != null) {
                protocol.writeFieldBegin(1, 11);
                protocol.writeString(install.id);
            }
            protocol.writeByte((byte) 0);
        }
    };
    public final String id;

    public InstallRef(String id) {
        this.id = id;
    }
}
