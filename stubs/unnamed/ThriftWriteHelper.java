// Stand-in for the driving-detection SDK's Thrift write outlines under the name ThriftWriteHelper: a field header and its value, or a value then the next header.
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ThriftWriteHelper {
    private ThriftWriteHelper() {
    }

    public static void writeByteField(byte type, int fieldId, ThriftProtocol protocol, byte value) throws IOException {
        StringUtils.writeByteField(type, fieldId, protocol, value);
    }

    public static void writeShortField(byte type, int fieldId, ThriftProtocol protocol, short value) throws IOException {
        StringUtils.writeShortField(type, fieldId, protocol, value);
    }

    public static void writeDoubleField(ThriftProtocol protocol, int fieldId, byte type, double value) throws IOException {
        StringUtils.writeDoubleField(protocol, fieldId, type, value);
    }

    // The previous field's i32 value, then the next field's header.
    public static void writeIntThenField(byte type, int fieldId, ThriftProtocol protocol, int value) throws IOException {
        StringUtils.writeIntField(type, fieldId, protocol, value);
    }

    public static Iterator<?> writeMapBegin(Map<?, ?> map, ThriftProtocol protocol, byte keyType, byte valueType) throws IOException {
        return StringUtils.writeMapHeader(map, protocol, keyType, valueType);
    }
}
