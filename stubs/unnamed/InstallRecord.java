// Stand-in for the driving-detection SDK's Thrift struct of an install (one optional string id, field 1; the install of SdkActivatedEdge), with its codec.
package unnamed;

import java.io.IOException;

public final class InstallRecord {
    public static final Codec CODEC = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            InstallRecord record = new InstallRecord();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return record;
                }
                if (tag.id == 1 && tag.type == 11) {
                    record.id = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            String id = ((InstallRecord) value).id;
            if (id != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(id);
            }
            protocol.writeByte((byte) 0);
        }
    };

    public String id;
}
