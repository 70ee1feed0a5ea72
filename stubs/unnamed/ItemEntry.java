// Stand-in for a driving-detection SDK Thrift struct (an element of UnionVariantE's list, written inline by ProtoMessageCodec kind 0), with its codec.
package unnamed;

import java.io.IOException;

public final class ItemEntry {
    public static final Codec CODEC = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            String key = null;
            String value = null;
            String label = null;
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new ItemEntry(key, value, label);
                }
                if (tag.type == 11 && tag.id == 1) {
                    key = protocol.readString();
                } else if (tag.type == 11 && tag.id == 2) {
                    value = protocol.readString();
                } else if (tag.type == 11 && tag.id == 3) {
                    label = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object obj) throws IOException {
            ItemEntry entry = (ItemEntry) obj;
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(entry.key);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(entry.value);
            if (entry.label != null) {
                protocol.writeFieldBegin(3, (byte) 11);
                protocol.writeString(entry.label);
            }
            protocol.writeByte((byte) 0);
        }
    };
    public final String key;
    public final String value;
    public final String label;

    public ItemEntry(String key, String value, String label) {
        this.key = key;
        this.value = value;
        this.label = label;
    }
}
