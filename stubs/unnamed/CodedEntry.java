// Stand-in for a driving-detection SDK Thrift struct (ParserFactory type 13 writes it inline): field 1 code (i32), 2 detail (optional i16), 3 kind (i32 enum), 4 extra (optional i64), with its adapter.
package unnamed;

import java.io.IOException;

public final class CodedEntry {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object deserialize(ThriftProtocol protocol) throws IOException {
            int code = 0;
            Short detail = null;
            int kind = 0;
            Long extra = null;
            while (true) {
                FieldTag header = protocol.readFieldBegin();
                if (header.type == 0) {
                    // A missing field 1 or 3 falls back to 0 and any field 3 number is kept, while
                    // a Thrifty adapter throws on a missing required field or an unknown enum
                    // value.
                    return new CodedEntry(code, detail, new Kind(kind), extra);
                }
                if (header.id == 1 && header.type == 8) {
                    code = protocol.readI32();
                } else if (header.id == 2 && header.type == 6) {
                    detail = protocol.readI16();
                } else if (header.id == 3 && header.type == 8) {
                    kind = protocol.readI32();
                } else if (header.id == 4 && header.type == 10) {
                    extra = protocol.readI64();
                } else {
                    ProtocolUtil.skip(protocol, header.type);
                }
            }
        }

        @Override
        public void serialize(ThriftProtocol protocol, Object value) throws IOException {
            CodedEntry entry = (CodedEntry) value;
            protocol.writeFieldBegin(1, 8);
            protocol.writeI32(entry.code);
            if (entry.detail != null) {
                protocol.writeFieldBegin(2, 6);
                protocol.writeI16(entry.detail);
            }
            protocol.writeFieldBegin(3, 8);
            protocol.writeI32(entry.kind.value);
            if (entry.extra != null) {
                protocol.writeFieldBegin(4, 10);
                protocol.writeI64(entry.extra);
            }
            protocol.writeByte((byte) 0);
        }
    };

    /** The enum value of field 3, kept as its wire number. */
    public static final class Kind {
        public final int value;

        public Kind(int value) {
            this.value = value;
        }
    }

    public final int code;
    public final Short detail;
    public final Kind kind;
    public final Long extra;

    public CodedEntry(int code, Short detail, Kind kind, Long extra) {
        this.code = code;
        this.detail = detail;
        this.kind = kind;
        this.extra = extra;
    }
}
