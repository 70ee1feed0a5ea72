// Stand-in for a driving-detection SDK Thrift struct of four optional strings (an element of BehaviorEvents' lists, written inline by ProtoCodec), with its adapter.
package unnamed;

import java.io.IOException;

public final class BreakdownEntry {
    public static final ThriftStructAdapter ADAPTER = new ThriftStructAdapter() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            String[] text = new String[4];
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new BreakdownEntry(text[0], text[1], text[2], text[3]);
                }
                if (tag.type == 11 && tag.id >= 1 && tag.id <= 4) {
                    text[tag.id - 1] = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            BreakdownEntry entry = (BreakdownEntry) value;
            String[] text = {entry.id, entry.name, entry.label, entry.kind};
            for (int i = 0; i < text.length; i++) {
                if (text[i] != null) {
                    protocol.writeFieldBegin(i + 1, (byte) 11);
                    protocol.writeString(text[i]);
                }
            }
            // A raw 0 byte stands in for writeFieldStop, and no writeStructBegin, writeFieldEnd or
            // writeStructEnd call is made, as a generated Thrifty adapter would make.
            protocol.writeByte((byte) 0);
        }
    };
    public final String id;
    public final String name;
    public final String label;
    public final String kind;

    public BreakdownEntry(String id, String name, String label, String kind) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.kind = kind;
    }
}
