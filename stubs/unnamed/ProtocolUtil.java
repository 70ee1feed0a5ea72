// Stand-in for the vendor SDK's Thrift skip helper (shaded Thrifty ProtocolUtil): skips a value of a given type id.
package unnamed;

import java.io.IOException;

public final class ProtocolUtil {
    private ProtocolUtil() {
    }

    public static void skip(ThriftProtocol protocol, byte typeId) throws IOException {
        // Thrifty reads type 2 with readBool, type 14 with readSetBegin, and closes structs, maps
        // and lists with their end calls. This stub reads one byte for type 2, a list header for
        // type 14, and makes no end calls.
        switch (typeId) {
            case 2:
            case 3:
                protocol.readByte();
                break;
            case 4:
                protocol.readDouble();
                break;
            case 6:
                protocol.readI16();
                break;
            case 8:
                protocol.readI32();
                break;
            case 10:
                protocol.readI64();
                break;
            case 11:
                protocol.readBinary();
                break;
            case 12:
                while (true) {
                    FieldHeader field = protocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    skip(protocol, field.type);
                }
                break;
            case 13: {
                MapHeader map = protocol.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                break;
            }
            case 14:
            case 15: {
                ListHeader list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.elementType);
                }
                break;
            }
            default:
                throw new IOException("Unrecognized Thrift type id: " + typeId);
        }
    }

    public static void skip(ThriftProtocol protocol, int typeId) throws IOException {
        skip(protocol, (byte) typeId);
    }

    public static void skipField(ThriftProtocol protocol, byte typeId) throws IOException {
        skip(protocol, typeId);
    }
}
