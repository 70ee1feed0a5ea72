// Stand-in for a driving-detection SDK Thrift struct (SDK configuration field 49, written inline by ConfigAdapter): an optional list of i16 and an optional byte, with its adapter.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class IntervalSettings {
    public static final ThriftStructAdapter ADAPTER = new ThriftStructAdapter() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            List values = null;
            Byte level = null;
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new IntervalSettings(values, level);
                }
                if (tag.type == 15 && tag.id == 1) {
                    ListHeader header = protocol.readListBegin();
                    values = new ArrayList(header.size);
                    for (int i = 0; i < header.size; i++) {
                        values.add(protocol.readI16());
                    }
                } else if (tag.type == 3 && tag.id == 2) {
                    level = protocol.readByte();
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            IntervalSettings settings = (IntervalSettings) value;
            if (settings.values != null) {
                protocol.writeFieldBegin(1, (byte) 15);
                protocol.writeListBegin((byte) 6, settings.values.size());
                for (Object element : settings.values) {
                    protocol.writeI16((Short) element);
                }
            }
            if (settings.level != null) {
                protocol.writeFieldBegin(2, (byte) 3);
                protocol.writeByte(settings.level);
            }
            protocol.writeByte((byte) 0);
        }
    };
    public final List values;
    public final Byte level;

    public IntervalSettings(List values, Byte level) {
        this.values = values;
        this.level = level;
    }
}
