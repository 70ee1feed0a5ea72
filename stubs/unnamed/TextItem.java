// Stand-in for a driving-detection SDK Thrift struct (a union member in ProtoAdapter2 kind 10, field 10): one optional text, field 1; its adapter reads and writes that field.
package unnamed;

import java.io.IOException;

public final class TextItem {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            String text = null;
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new TextItem(text);
                }
                if (tag.id == 1 && tag.type == 11) {
                    text = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            String text = ((TextItem) value).text;
            if (text != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(text);
            }
            protocol.writeByte((byte) 0);
        }
    };
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }
}
