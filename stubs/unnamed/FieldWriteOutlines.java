// Stand-in for the driving-detection SDK's Thrift write outlines under the name FieldWriteOutlines: a field header and its value, or a value then the next header.
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class FieldWriteOutlines {
    private FieldWriteOutlines() {
    }

    public static void writeByteField(byte type, int fieldId, ThriftProtocol protocol, byte value) throws IOException {
        StringUtils.writeByteField(type, fieldId, protocol, value);
    }

    public static void writeI16Field(byte type, int fieldId, ThriftProtocol protocol, short value) throws IOException {
        StringUtils.writeShortField(type, fieldId, protocol, value);
    }

    // The previous field's i32 value, then the next field's header.
    public static void writeI32ThenFieldBegin(byte type, int fieldId, ThriftProtocol protocol, int value) throws IOException {
        StringUtils.writeIntField(type, fieldId, protocol, value);
    }

    public static Iterator<?> writeMapHeader(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return StringUtils.writeMapHeader(map, protocol, keyType, valueType);
    }
}
