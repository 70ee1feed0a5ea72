/*
 * Reads and writes a Thrift struct of four byte fields, two ThriftBool enum fields, an i32 and an
 * i64. read loops over field headers until the stop type, keeps fields whose id and wire type
 * match, skips the rest, then builds the result. write emits the fields in id order, writes fields
 * 5 to 8 only when they are non-null, and ends with a stop byte.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.events.ThriftBool;

import java.io.IOException;

public final class ThriftBoolStructAdapter implements ThriftStructAdapter {
    @Override
    public final Object read(ThriftProtocol readerProtocol) throws IOException {
        SdkStructBuilder builder = new SdkStructBuilder(13);
        while (true) {
            FieldTag readFieldBeginData = readerProtocol.readFieldBegin();
            byte fieldTag = readFieldBeginData.typeId;
            // Type id 0 is Thrift's STOP marker and ends the struct; fields that never arrived
            // keep whatever the builder holds.
            if (fieldTag == 0) {
                return builder.build();
            }
            switch (readFieldBeginData.fieldId) {
                case 1:
                    // Wire type 3 is BYTE. A field 1 that arrives with any other type is skipped
                    // rather than rejected, so the read carries on.
                    if (fieldTag != 3) {
                        FieldSkipper.skip(readerProtocol, fieldTag);
                        break;
                    } else {
                        builder.first = readerProtocol.readByte();
                        break;
                    }
                case 2:
                    if (fieldTag != 3) {
                        FieldSkipper.skip(readerProtocol, fieldTag);
                        break;
                    } else {
                        builder.second = readerProtocol.readByte();
                        break;
                    }
                case 3:
                    if (fieldTag != 3) {
                        FieldSkipper.skip(readerProtocol, fieldTag);
                        break;
                    } else {
                        builder.third = readerProtocol.readByte();
                        break;
                    }
                case 4:
                    if (fieldTag != 3) {
                        FieldSkipper.skip(readerProtocol, fieldTag);
                        break;
                    } else {
                        builder.fourth = readerProtocol.readByte();
                        break;
                    }
                case 5:
                    // Type 8 is I32. The integer is mapped to a ThriftBool, and a value with no
                    // matching constant throws PROTOCOL_ERROR instead of being skipped.
                    if (fieldTag != 8) {
                        FieldSkipper.skip(readerProtocol, fieldTag);
                        break;
                    } else {
                        int fieldTag2 = readerProtocol.readI32();
                        ThriftBool value = ThriftBool.findByValue(fieldTag2);
                        if (value != null) {
                            builder.fifth = value;
                            break;
                        } else {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", fieldTag2));
                        }
                    }
                case 6:
                    if (fieldTag != 8) {
                        FieldSkipper.skip(readerProtocol, fieldTag);
                        break;
                    } else {
                        builder.sixth = readerProtocol.readI32();
                        break;
                    }
                case 7:
                    // Type 10 is I64.
                    if (fieldTag != 10) {
                        FieldSkipper.skip(readerProtocol, fieldTag);
                        break;
                    } else {
                        builder.seventh = readerProtocol.readI64();
                        break;
                    }
                case 8:
                    if (fieldTag != 8) {
                        FieldSkipper.skip(readerProtocol, fieldTag);
                        break;
                    } else {
                        int fieldTag3 = readerProtocol.readI32();
                        ThriftBool value2 = ThriftBool.findByValue(fieldTag3);
                        if (value2 != null) {
                            builder.eighth = value2;
                            break;
                        } else {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", fieldTag3));
                        }
                    }
                default:
                    // Unknown field ids are skipped according to their wire type, so extra fields
                    // don't stop the read.
                    FieldSkipper.skip(readerProtocol, fieldTag);
                    break;
            }
        }
    }

    @Override
    public final void write(ThriftProtocol writerProtocol, Object item) throws IOException {
        Status2 struct = (Status2) item;
        writerProtocol.writeFieldBegin(1, (byte) 3);
        // Each helper call here takes a value from the struct together with the next field id and
        // type, for example struct.first with id 2. The writeByte below then supplies
        // struct.fourth.
        MiscUtils.writeByteField((byte) 3, 2, writerProtocol, struct.first);
        MiscUtils.writeByteField((byte) 3, 3, writerProtocol, struct.second);
        MiscUtils.writeByteField((byte) 3, 4, writerProtocol, struct.third);
        writerProtocol.writeByte(struct.fourth);
        ThriftBool bool = struct.fifth;
        // Fields 5 to 8 are optional: a null value writes nothing, not even a field header.
        if (bool != null) {
            writerProtocol.writeFieldBegin(5, (byte) 8);
            writerProtocol.writeI32(bool.value);
        }
        Integer isThrottled = struct.sixth;
        if (isThrottled != null) {
            // Field 6 is written through the integer helper with wire type 8.
            MiscUtils.writeIntegerField((byte) 8, 6, writerProtocol, isThrottled);
        }
        Long fieldEnd = struct.seventh;
        if (fieldEnd != null) {
            writerProtocol.writeFieldBegin(7, (byte) 10);
            writerProtocol.writeI64(fieldEnd);
        }
        ThriftBool end = struct.eighth;
        if (end != null) {
            writerProtocol.writeFieldBegin(8, (byte) 8);
            writerProtocol.writeI32(end.value);
        }
        // The 0 byte is the STOP marker that ends read's loop.
        writerProtocol.writeByte((byte) 0);
    }
}
