// Stand-in for the driving-detection SDK's Thrift struct VersionInfo, with only the members its carried codecs use.
package unnamed;

import java.io.IOException;

public final class VersionInfo {
    // Reads the struct SchemaAdapter kind 3 writes inline: 1 byte, 2 i64, 3 string; other fields are skipped.
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            VersionInfo info = new VersionInfo();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return info;
                }
                if (tag.id == 1 && tag.type == 3) {
                    info.field1 = protocol.readByte();
                } else if (tag.id == 2 && tag.type == 10) {
                    info.field2 = protocol.readI64();
                } else if (tag.id == 3 && tag.type == 11) {
                    info.field3 = protocol.readString();
                } else {
                    Preconditions.skip(protocol, tag.type);
                }
            }
        }
    };

    public Long field2;
    public Byte field1;
    public String field3;
}
