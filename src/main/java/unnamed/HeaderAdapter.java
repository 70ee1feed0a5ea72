/*
 * Reads and writes a Header as a Thrift struct through ThriftProtocol. Decoding loops over field
 * headers, routes each by field id into an AppStatusBuilder and builds the result when the stop
 * type 0 arrives. Fields 1 and 7 are bytes (type 3); fields 2 to 6, 8 and 9 are i32 values (type
 * 8) mapped to ThriftBool. Encoding writes the same ids in order, fields 1 to 3 always and the
 * rest only when set, then a stop byte.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.events.ThriftBool;

import java.io.IOException;

public final class HeaderAdapter implements ThriftStructAdapter {
    @Override
    public final Object decode(ThriftProtocol oprot) throws IOException {
        AppStatusBuilder builder = new AppStatusBuilder(7);

        while(true) {
            // Each pass reads one field header; its type code decides both whether the struct has
            // ended and whether the value may be read for that id.
            FieldTag struct = oprot.readFieldHeader();
            byte fieldType = struct.type;
            // Type 0 is the Thrift stop marker; fields never seen keep whatever the builder holds
            // by default.
            if (fieldType == 0) {
                return builder.build();
            }

            switch(struct.id) {
                case 1:
                    // A value sent under another type is skipped rather than rejected, e.g. field
                    // 1 arriving as i32 (type 8) leaves version unset and decoding goes on.
                    if (fieldType == 3) {
                        builder.version = oprot.readByte();
                    } else {
                        FieldSkipper.skip(oprot, fieldType);
                    }
                    continue;

                case 2:
                    if (fieldType == 8) {
                        int value = oprot.readInt();
                        // findByValue gives null for an int with no ThriftBool constant, and that
                        // is a protocol error rather than a skip; if 42 were such a value, the
                        // message would end "ThriftBool: 42".
                        ThriftBool parsed = ThriftBool.findByValue(value);
                        if (parsed == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }

                        builder.mode = parsed;
                    } else {
                        FieldSkipper.skip(oprot, fieldType);
                    }
                    continue;

                // Cases 3 to 6, 8 and 9 repeat the field 2 pattern of read, lookup and throw,
                // differing only in the builder field that receives the value.
                case 3:
                    if (fieldType == 8) {
                        int value = oprot.readInt();
                        ThriftBool parsed = ThriftBool.findByValue(value);
                        if (parsed == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }

                        builder.status = parsed;
                    } else {
                        FieldSkipper.skip(oprot, fieldType);
                    }
                    continue;

                case 4:
                    if (fieldType == 8) {
                        int value = oprot.readInt();
                        ThriftBool parsed = ThriftBool.findByValue(value);
                        if (parsed == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }

                        builder.enabled = parsed;
                    } else {
                        FieldSkipper.skip(oprot, fieldType);
                    }
                    continue;

                case 5:
                    if (fieldType == 8) {
                        int value = oprot.readInt();
                        ThriftBool parsed = ThriftBool.findByValue(value);
                        if (parsed == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }

                        builder.visible = parsed;
                    } else {
                        FieldSkipper.skip(oprot, fieldType);
                    }
                    continue;
                case 6:
                    if (fieldType == 8) {
                        int value = oprot.readInt();
                        ThriftBool parsed = ThriftBool.findByValue(value);
                        if (parsed == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }

                        builder.locked = parsed;
                    } else {
                        FieldSkipper.skip(oprot, fieldType);
                    }

                    continue;
                case 7:
                    // Field 7 is read as a byte like field 1 and stored in level.
                    if (fieldType == 3) {
                        builder.level = oprot.readByte();
                    } else {
                        FieldSkipper.skip(oprot, fieldType);
                    }
                    continue;

                case 8:
                    if (fieldType == 8) {
                        int value = oprot.readInt();
                        ThriftBool parsed = ThriftBool.findByValue(value);
                        if (parsed == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }

                        builder.hidden = parsed;
                    } else {
                        FieldSkipper.skip(oprot, fieldType);
                    }
                    continue;

                case 9:
                    if (fieldType == 8) {
                        int value = oprot.readInt();
                        ThriftBool parsed = ThriftBool.findByValue(value);
                        if (parsed == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type ThriftBool: ", value));
                        }

                        builder.pinned = parsed;
                    } else {
                        FieldSkipper.skip(oprot, fieldType);
                    }
                continue;
                // Unknown ids are skipped whatever their type, so a struct carrying extra fields
                // still decodes.
                default:
                    FieldSkipper.skip(oprot, fieldType);
            }
        }
    }

    @Override
    public final void encode(ThriftProtocol protocol, Object object) throws IOException {
        // The object must be a Header; anything else fails with ClassCastException.
        Header header = (Header)object;
        protocol.writeFieldHeader(1, (byte)3);
        MiscUtils.writeByteField((byte)8, 2, protocol, header.version);
        // mode and status are dereferenced without a null check, so both must be set before
        // encoding; a null one throws NullPointerException.
        protocol.writeInt(header.mode.value);
        protocol.writeFieldHeader(3, (byte)8);
        protocol.writeInt(header.status.value);
        // Enum fields 4 to 6, 8 and 9 are optional: a null one is left off the wire entirely, and
        // decoding then leaves that builder field at its default.
        ThriftBool flag = header.enabled;
        if (flag != null) {
            protocol.writeFieldHeader(4, (byte)8);
            protocol.writeInt(flag.value);
        }

        flag = header.visible;
        if (flag != null) {
            protocol.writeFieldHeader(5, (byte)8);
            protocol.writeInt(flag.value);
        }

        flag = header.locked;
        if (flag != null) {
            protocol.writeFieldHeader(6, (byte)8);
            protocol.writeInt(flag.value);
        }

        // level is a boxed Byte; null writes nothing for field 7, while zero is still written.
        Byte level = header.level;
        if (level != null) {
            StringUtils.writeByteField((byte)3, 7, protocol, level);
        }

        flag = header.hidden;
        if (flag != null) {
            protocol.writeFieldHeader(8, (byte)8);
            protocol.writeInt(flag.value);
        }

        flag = header.pinned;
        if (flag != null) {
            protocol.writeFieldHeader(9, (byte)8);
            protocol.writeInt(flag.value);
        }

        // This stop byte is what ends decode's loop; without it a reader would take the following
        // bytes as another field header.
        protocol.writeStopByte((byte)0);
    }
}
