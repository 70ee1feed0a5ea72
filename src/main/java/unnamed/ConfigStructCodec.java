/*
 * Decodes and encodes one Thrift struct field by field. read pulls field headers until the stop
 * type 0, fills a RecordFieldBBuilder and builds the record. write emits the same ids in order
 * from a RecordFieldB and ends with a 0 byte. Type codes follow the Thrift standard: 3 is a byte,
 * 8 an i32 and 10 an i64. Fields 1 to 4 are written with no null check, while fields 5 to 8 are
 * written only when non-null.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.thrift.ThriftBool;

import java.io.IOException;

/**
 * Thrift codec for a struct with four byte fields, two ThriftBool enum fields, an i32 and an i64.
 * It reads into a RecordFieldBBuilder and writes from a RecordFieldB.
 */
public final class ConfigStructCodec implements ThriftStructAdapter {
    @Override
    public final Object read(ThriftProtocol protocol) throws IOException {
        // Fields are set on the builder as they arrive, so their order in the input does not
        // matter, and a repeated id overwrites the earlier value.
        RecordFieldBBuilder builder = new RecordFieldBBuilder();
        while (true) {
            FieldTag field = protocol.readFieldBegin();
            // first is the wire type and second the field id; type 0 is the stop marker that ends
            // the struct.
            byte type = field.first;
            if (type == 0) {
                return builder.build();
            }
            // An unknown id, or a known id arriving with an unexpected type, is skipped rather
            // than rejected, so input with extra or retyped fields still decodes.
            switch (field.second) {
                case 1:
                    if (type == 3) {
                        builder.firstByte = protocol.readByte();
                        break;
                    } else {
                        Preconditions.skip(protocol, type);
                        break;
                    }
                case 2:
                    if (type == 3) {
                        builder.secondByte = protocol.readByte();
                        break;
                    } else {
                        Preconditions.skip(protocol, type);
                        break;
                    }
                case 3:
                    if (type == 3) {
                        builder.thirdByte = protocol.readByte();
                        break;
                    } else {
                        Preconditions.skip(protocol, type);
                        break;
                    }
                case 4:
                    if (type == 3) {
                        builder.fourthByte = protocol.readByte();
                        break;
                    } else {
                        Preconditions.skip(protocol, type);
                        break;
                    }
                case 5:
                    if (type == 8) {
                        int value = protocol.readI32();
                        // Enum fields 5 and 8 arrive as i32 codes. A code with no ThriftBool match
                        // fails the whole read, unlike a wrong type, which is skipped. For
                        // example, a value of 7 that matches no constant throws PROTOCOL_ERROR
                        // with a message ending in 7.
                        ThriftBool findByValue = ThriftBool.findByValue(value);
                        if (findByValue != null) {
                            builder.firstFlag = findByValue;
                            break;
                        } else {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concat("Unexpected value for enum-type ThriftBool: ", value));
                        }
                    } else {
                        Preconditions.skip(protocol, type);
                        break;
                    }
                case 6:
                    if (type == 8) {
                        builder.intValue = protocol.readI32();
                        break;
                    } else {
                        Preconditions.skip(protocol, type);
                        break;
                    }
                case 7:
                    if (type == 10) {
                        builder.longValue = protocol.readI64();
                        break;
                    } else {
                        Preconditions.skip(protocol, type);
                        break;
                    }
                case 8:
                    if (type == 8) {
                        int value2 = protocol.readI32();
                        ThriftBool findByValue2 = ThriftBool.findByValue(value2);
                        if (findByValue2 != null) {
                            builder.secondFlag = findByValue2;
                            break;
                        } else {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concat("Unexpected value for enum-type ThriftBool: ", value2));
                        }
                    } else {
                        Preconditions.skip(protocol, type);
                        break;
                    }
                default:
                    Preconditions.skip(protocol, type);
                    break;
            }
        }
    }

    @Override
    public final void write(ThriftProtocol protocol, Object obj) throws IOException {
        RecordFieldB record = (RecordFieldB) obj;
        // These four steps must stay in this order, because fourthByte is written with no header
        // of its own after the helper call for id 4.
        protocol.writeFieldBegin(1, (byte) 3);
        MiscUtils.writeByteField((byte) 3, 2, protocol, record.firstByte);
        MiscUtils.writeByteField((byte) 3, 3, protocol, record.secondByte);
        MiscUtils.writeByteField((byte) 3, 4, protocol, record.thirdByte);
        protocol.writeByte(record.fourthByte);
        ThriftBool thriftBool = record.firstFlag;
        // Optional fields are written only when set, so a null leaves the field out entirely
        // instead of writing a default.
        if (thriftBool != null) {
            protocol.writeFieldBegin(5, (byte) 8);
            // The enum goes out as its numeric value, which read maps back through findByValue.
            protocol.writeI32(thriftBool.value);
        }
        Integer num = record.intValue;
        if (num != null) {
            MiscUtils.writeIntField((byte) 8, 6, protocol, num);
        }
        Long l = record.longValue;
        if (l != null) {
            protocol.writeFieldBegin(7, (byte) 10);
            protocol.writeI64(l);
        }
        ThriftBool thriftBool2 = record.secondFlag;
        if (thriftBool2 != null) {
            protocol.writeFieldBegin(8, (byte) 8);
            protocol.writeI32(thriftBool2.value);
        }
        // This 0 byte is the stop marker read's loop waits for; without it a reader would treat
        // whatever follows as another field header.
        protocol.writeByte((byte) 0);
    }
}
