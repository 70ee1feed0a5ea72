// Stand-in for a driving-detection SDK Thrift struct (a union member in ProtoAdapter2 kind 10, field 20): a byte and three structs, fields 1 to 4, as ProtoAdapter2 writes them; its adapter reads and writes them.
package unnamed;

import java.io.IOException;

public final class RecordValue {
    public static final Codec ADAPTER = new Codec() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            RecordValue value = new RecordValue();
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return value;
                }
                if (tag.id == 1 && tag.type == 3) {
                    value.currentVoltage = protocol.readByte();
                } else if (tag.id == 2 && tag.type == 12) {
                    value.secondPart = (SecondRecordPart) SecondRecordPart.ADAPTER.read(protocol);
                } else if (tag.id == 3 && tag.type == 12) {
                    value.previousVoltage = (ThirdRecordPart) ThirdRecordPart.ADAPTER.read(protocol);
                } else if (tag.id == 4 && tag.type == 12) {
                    value.fourthPart = (FourthRecordPart) FourthRecordPart.ADAPTER.read(protocol);
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object object) throws IOException {
            RecordValue value = (RecordValue) object;
            if (value.currentVoltage != null) {
                protocol.writeFieldBegin(1, (byte) 3);
                protocol.writeByte(value.currentVoltage);
            }
            if (value.secondPart != null) {
                protocol.writeFieldBegin(2, (byte) 12);
                SecondRecordPart.ADAPTER.write(protocol, value.secondPart);
            }
            if (value.previousVoltage != null) {
                protocol.writeFieldBegin(3, (byte) 12);
                ThirdRecordPart.ADAPTER.write(protocol, value.previousVoltage);
            }
            if (value.fourthPart != null) {
                protocol.writeFieldBegin(4, (byte) 12);
                FourthRecordPart.ADAPTER.write(protocol, value.fourthPart);
            }
            protocol.writeByte((byte) 0);
        }
    };

    public Byte currentVoltage;
    public SecondRecordPart secondPart;
    public ThirdRecordPart previousVoltage;
    public FourthRecordPart fourthPart;
}
